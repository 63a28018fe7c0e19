/*
 * Lets the user build or change a habit. initData reads the intent extras "image", "name" and
 * "create_date" and looks the habit up by create_date. When it is found, the stored values fill
 * the form. When it is not found, the delete control is hidden. The icon strip and the clicks on
 * the six controls go to IconAddAdapter, AddHobbyIconListener and AddHobbyClickListener.
 * deleteHobby removes the habit and its check-in records in one Realm transaction, posts event 0
 * and closes.
 */
package com.raldator.dailyremindertocheckin_android;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dailyreminder.checkin.app.R;
import com.raldator.dailyremindertocheckin_android.adapter.IconAddAdapter;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.dailyremindertocheckin_android.util.Moment;

import java.text.SimpleDateFormat;

import app.reminder.ui.AddHobbyClickListener;
import app.reminder.ui.AddHobbyIconListener;
import io.realm.Realm;

/**
 * Adds a habit with the name and icon from the guide, or, with "create_date", edits or restarts
 * the stored habit.
 */
public class AddHobbyActivity extends BaseActivity {
    /**
     * The five icons, in GuideActivity's category order (student, white collar, sport, health,
     * daily); GuideActivity passes ICONS[index] for the category the user picked.
     */
    public static final int[] ICONS = {R.mipmap.icon_habit_student, R.mipmap.icon_habit_white_collar, R.mipmap.icon_habit_sport, R.mipmap.icon_habit_health, R.mipmap.icon_habit_daily};
    /**
     * Static so that IconAddAdapter can read it to mark the chosen item and write it when an icon
     * is tapped; initData sets it again each time the screen opens.
     */
    public static int icon;

    public Realm realm;
    public Moment moment;
    public String repeat = "";
    /**
     * Shared with the date dialog, which both parses and writes tv_start_time in this yyyy.MM.dd
     * form.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    public EditText edit_hobby;
    public TextView tv_frequency;
    public TextView tv_start_time;
    public TextView tv_remain_time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_hobby;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        realm = Realm.getDefaultInstance();
        edit_hobby = findViewById(R.id.edit_hobby);
        tv_frequency = findViewById(R.id.tv_frequency);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_remain_time = findViewById(R.id.tv_remain_time);
        // Falls back to the first icon when the starter sent no "image" extra.
        icon = getIntent().getIntExtra("image", ICONS[0]);
        edit_hobby.setText(getIntent().getStringExtra("name"));
        // A missing "create_date" gives 0; saveEvent keys habits by the current time, so 0 matches
        // none and moment stays null for a new habit.
        moment = DataDB.getTheMomentDate(realm, getIntent().getLongExtra("create_date", 0));
        // When editing, the stored name and icon replace the extras. repeat holds week-day digits,
        // which weekDays turns into names.
        if (moment != null) {
            edit_hobby.setText(moment.getName());
            icon = moment.getIcon();
            repeat = moment.getRepeat();
            tv_frequency.setText(DialogUtil.weekDays(this, repeat));
            tv_start_time.setText(moment.getTime());
            tv_remain_time.setText(moment.getTimeLong());
        } else {
            // A new habit has nothing to delete.
            findViewById(R.id.tv_delete).setVisibility(View.GONE);
        }
        RecyclerView rv_icon = findViewById(R.id.rv_icon);
        rv_icon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter sets icon first and then tells AddHobbyIconListener of the pick.
        rv_icon.setAdapter(new IconAddAdapter(ICONS, new AddHobbyIconListener(this)));
        setClickListeners(new int[]{R.id.tv_cancel, R.id.tv_delete, R.id.tv_frequency, R.id.tv_remain_time, R.id.tv_save, R.id.tv_start_time}, new AddHobbyClickListener(this));
    }

    /** Asks, then deletes the habit and its check-in records, and closes. */
    public static void deleteHobby(AddHobbyActivity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.delete_hobby)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    activity.realm.beginTransaction();
                    // The records are found through the habit's create_date, read here before the
                    // habit itself is deleted on the next line.
                    DataDB.getTheMomentList(activity.realm, activity.moment.getCreate_date()).deleteAll();
                    activity.moment.deleteFromRealm();
                    activity.realm.commitTransaction();
                    // Message 0 on EventBus tells subscribed screens that the habit list changed.
                    activity.postUpdate(0);
                    activity.finish();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
