package com.raldator.dailyremindertocheckin_android.util;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.NumberPicker;

import androidx.core.app.ActivityCompat;

import com.dailyreminder.checkin.app.R;
import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;
import com.raldator.dailyremindertocheckin_android.FocusActivity;
import com.raldator.dailyremindertocheckin_android.MainActivity;

import java.text.ParseException;
import java.util.Calendar;

import io.realm.Realm;

/** The app's dialogs. Each shows the current value and writes the choice back only on confirm. */
public class DialogUtil {
    /** The picture of the check-in tab that MainActivity shares or saves. */
    public static Bitmap topBitmap;

    /** The week days in repeat (0 for Monday to 6 for Sunday) as their names. */
    public static String weekDays(Context context, String repeat) {
        String[] names = context.getResources().getStringArray(R.array.week_days);
        StringBuilder days = new StringBuilder();
        for (char day : repeat.toCharArray()) {
            days.append(days.length() == 0 ? "" : "、").append(names[day - '0']);
        }
        return days.toString();
    }

    /** Chooses the week days of a habit; writes repeat and tv_frequency. */
    public static void setChooseWeek(AddHobbyActivity activity, String repeat, Realm realm, long createDate) {
        boolean[] checked = new boolean[7];
        for (char day : repeat.toCharArray()) {
            checked[day - '0'] = true;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.choose_frequency)
                .setMultiChoiceItems(R.array.week_days, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    StringBuilder days = new StringBuilder();
                    for (int i = 0; i < 7; i++) {
                        if (checked[i]) days.append(i);
                    }
                    activity.repeat = days.toString();
                    activity.tv_frequency.setText(weekDays(activity, activity.repeat));
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** Chooses how many days to keep a habit; writes tv_remain_time. */
    public static void setRepeatDialog(AddHobbyActivity activity, String days) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(1);
        picker.setMaxValue(365);
        picker.setValue(days.equals("") ? 21 : Integer.parseInt(days));
        new AlertDialog.Builder(activity)
                .setTitle(R.string.choose_days)
                .setView(picker)
                .setPositiveButton(R.string.confirm, (dialog, which) -> activity.tv_remain_time.setText(String.valueOf(picker.getValue())))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** Chooses the start date of a habit; writes tv_start_time as yyyy.MM.dd. */
    public static void setSelectTuimeDialog(AddHobbyActivity activity, String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            if (!date.equals("")) calendar.setTime(activity.dateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            calendar.set(year, month, dayOfMonth);
            activity.tv_start_time.setText(activity.dateFormat.format(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Asks whether to give up the focus session; confirm closes the screen. */
    public static void setFocusCancel(FocusActivity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.focus_give_up)
                .setPositiveButton(R.string.confirm, (dialog, which) -> activity.finish())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Asks to share or save topBitmap. Either asks MainActivity for storage permission, with
     * request code 4 to share and 5 to save.
     */
    public static void setShare(MainActivity activity) {
        new AlertDialog.Builder(activity)
                .setItems(R.array.share_actions, (dialog, which) -> ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 4 + which))
                .show();
    }
}
