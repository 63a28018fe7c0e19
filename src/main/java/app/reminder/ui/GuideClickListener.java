/*
 * Handles clicks on the guide screen: closing it, picking one of five habit categories, and
 * confirming a habit to open AddHobbyActivity. Category views pass indexes 0 to 4 to
 * GuideActivity.selectCategory. Close and confirm both read the shared is_first flag, so the first
 * run takes a different path than later visits.
 */
package app.reminder.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;
import com.raldator.dailyremindertocheckin_android.GuideActivity;
import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dailyreminder.checkin.app.R;

public class GuideClickListener implements BaseActivity.ThrottledClickListener {
    public final GuideActivity activity;

    @Override // com.raldator.dailyremindertocheckin_android.base.BaseActivity.ThrottledClickListener
    public void onClick(View view) {
        // Fast repeat clicks return before any branch runs.
        if (BaseActivity.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                // Find the first tracked activity that is still alive
                Activity aliveActivity = null;
                // ActivityUtils' tracked list is scanned in its own order. If no activity is
                // alive, aliveActivity stays null and fails the MainActivity test below.
                for (Activity candidate : ActivityUtils.getActivityList()) {
                    if (ActivityUtils.isActivityAlive(candidate)) {
                        aliveActivity = candidate;
                        break;
                    }
                }
                // When the first alive activity is MainActivity, the guide only finishes.
                // Otherwise, on first run MainActivity is opened before the guide finishes.
                if (!(aliveActivity instanceof MainActivity)) {
                    if (PreferenceUtil.getBoolean("is_first", true)) {
                        PreferenceUtil.put("is_first", false);
                        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                    }
                    this.activity.finish();
                    return;
                }
                this.activity.finish();
                return;
            case R.id.tv_confirm:
                // Confirm goes ahead once the first run is over or a habit name is selected, so
                // only a first run with an empty name shows the toast. Clearing edit and restart
                // makes AddHobbyActivity's save take the new-event path without deleting anything.
                if (!PreferenceUtil.getBoolean("is_first", true) || !this.activity.selectedName.equals("")) {
                    PreferenceUtil.put("edit", false);
                    PreferenceUtil.put("restart", false);
                    Intent intent = new Intent(this.activity, AddHobbyActivity.class);
                    // The chosen name and image travel as the name and image extras.
                    intent.putExtra("name", this.activity.selectedName);
                    intent.putExtra("image", this.activity.selectedImage);
                    this.activity.startActivity(intent);
                    return;
                }
                ToastUtils.showShort("请中选择一个习惯！");
                return;
            case R.id.tv_daily:
                GuideActivity.selectCategory(this.activity, 4);
                return;
            case R.id.tv_health:
                GuideActivity.selectCategory(this.activity, 3);
                return;
            case R.id.tv_sport:
                GuideActivity.selectCategory(this.activity, 2);
                return;
            case R.id.tv_student:
                GuideActivity.selectCategory(this.activity, 0);
                return;
            case R.id.tv_white_collar:
                GuideActivity.selectCategory(this.activity, 1);
                return;
            default:
                return;
        }
    }

    public GuideClickListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }
}
