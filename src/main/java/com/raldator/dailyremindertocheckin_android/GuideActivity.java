/*
 * Shows five category tabs and the suggested habits of the chosen one. Clicks on the close,
 * confirm and tab controls go to GuideClickListener. selectCategory recolours the tabs, loads that
 * category's string array into the list and records a tapped suggestion in selectedName and
 * selectedImage. Until a row is tapped, selectedName stays "" and selectedImage stays 0.
 */
package com.raldator.dailyremindertocheckin_android;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dailyreminder.checkin.app.R;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;

import app.reminder.ui.GuideClickListener;

/**
 * Suggests habits by category: student 0, white collar 1, sport 2, health 3, daily 4. Picking
 * one sets selectedName and selectedImage, its category's icon.
 */
public class GuideActivity extends BaseActivity {
    /**
     * Index-aligned with CATEGORY_HABITS and AddHobbyActivity.ICONS: index i gives the tab, its
     * string array and its icon.
     */
    public static final int[] CATEGORY_VIEWS = {R.id.tv_student, R.id.tv_white_collar, R.id.tv_sport, R.id.tv_health, R.id.tv_daily};
    public static final int[] CATEGORY_HABITS = {R.array.habits_student, R.array.habits_white_collar, R.array.habits_sport, R.array.habits_health, R.array.habits_daily};

    public String selectedName = "";
    public int selectedImage;
    public ListView lv_habits;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        lv_habits = findViewById(R.id.lv_habits);
        setClickListeners(new int[]{R.id.iv_close, R.id.tv_confirm, R.id.tv_student, R.id.tv_white_collar, R.id.tv_sport, R.id.tv_health, R.id.tv_daily}, new GuideClickListener(this));
        // The screen opens on the first category.
        selectCategory(this, 0);
    }

    public static void selectCategory(GuideActivity activity, int index) {
        for (int i = 0; i < CATEGORY_VIEWS.length; i++) {
            TextView category = activity.findViewById(CATEGORY_VIEWS[i]);
            // Only the tab at index turns red; the others turn grey.
            category.setTextColor(activity.getResources().getColor(i == index ? R.color.color_ff4c4c_100 : R.color.color_999999_100));
        }
        String[] habits = activity.getResources().getStringArray(CATEGORY_HABITS[index]);
        activity.lv_habits.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, habits));
        // Each call sets a new listener that holds this call's habits and index, so a tap on row 1
        // of category 2 picks that row's name and ICONS[2].
        activity.lv_habits.setOnItemClickListener((parent, view, position, id) -> {
            activity.selectedName = habits[position];
            activity.selectedImage = AddHobbyActivity.ICONS[index];
        });
    }
}
