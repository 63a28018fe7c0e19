/*
 * Shows each habit as a row with its check-in count and day target, and the selected habit above
 * the list. refresh rebuilds the rows from Realm on each resume, after each row tap and after each
 * check-in. A tapped row's position is saved as "default_position" and decides which habit is
 * selected. The check-in control goes through DataDB.checkIn and posts events to the hosting
 * BaseActivity. The share control draws the whole fragment view into topBitmap for MainActivity's
 * share dialog.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.dailyreminder.checkin.app.R;
import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.dailyremindertocheckin_android.util.Moment;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.realm.Realm;

/**
 * Lists the habits with their check-ins; default_position selects the one that the check-in
 * control checks in for today.
 */
public class CheckInFragment extends Fragment {
    public List<Moment> moments = new ArrayList<>();
    public Moment selected;

    public CheckInFragment() {
        super(R.layout.fragment_check_in);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ListView lv_habits = view.findViewById(R.id.lv_habits);
        lv_habits.setOnItemClickListener((parent, item, position, id) -> {
            // The position goes into preferences rather than a field, so the choice lasts after
            // this fragment is gone.
            PreferenceUtil.put("default_position", position);
            refresh();
        });
        view.findViewById(R.id.tv_check).setOnClickListener(v -> checkIn());
        view.findViewById(R.id.tv_share).setOnClickListener(v -> {
            // A snapshot of the screen at its laid-out size; it waits in topBitmap while setShare
            // asks for permission.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            DialogUtil.topBitmap = bitmap;
            DialogUtil.setShare((MainActivity) requireActivity());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        Realm realm = Realm.getDefaultInstance();
        moments = DataDB.getAllDate(realm);
        List<String> rows = new ArrayList<>();
        for (Moment moment : moments) {
            // check_in_row gets the name, the number of stored check-ins and the day target
            // string.
            rows.add(getString(R.string.check_in_row, moment.getName(), DataDB.getTheMomentList(realm, moment.getCreate_date()).size(), moment.getTimeLong()));
        }
        ListView lv_habits = requireView().findViewById(R.id.lv_habits);
        lv_habits.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        // Keeps a saved position inside the list: saved 5 with 3 habits gives 2. With no habits it
        // gives -1, and selected becomes null.
        int position = Math.min(PreferenceUtil.getInt("default_position", 0), moments.size() - 1);
        selected = position < 0 ? null : moments.get(position);
        TextView tv_habit = requireView().findViewById(R.id.tv_habit);
        tv_habit.setText(selected == null ? getString(R.string.no_habit) : rows.get(position));
    }

    /**
     * Stores today's check-in of the selected habit and posts 3, and 7 when it completes the
     * habit's days. A second check-in on the same day stores nothing.
     */
    public void checkIn() {
        if (selected == null) return;
        // today uses the same yyyy.MM.dd form as the stored record times, so two check-ins on one
        // day compare equal.
        int count = DataDB.checkIn(Realm.getDefaultInstance(), selected, new SimpleDateFormat("yyyy.MM.dd").format(new Date()));
        if (count < 0) {
            ToastUtils.showShort(R.string.checked_in_today);
            return;
        }
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.postUpdate(3);
        // getTimeLong holds the day target as digits. With a target of 21, the 21st record posts
        // 7, and later counts of 22 and more do not.
        if (count == Integer.parseInt(selected.getTimeLong())) activity.postUpdate(7);
        refresh();
    }
}
