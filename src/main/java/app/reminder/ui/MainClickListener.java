/*
 * Handles clicks on the main screen. The two close icons hide their tip layouts, and four tab
 * labels call MainActivity.switchTab with an index. Clicks that isFastClick rejects do nothing.
 */
package app.reminder.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.dailyreminder.checkin.app.R;

public class MainClickListener implements BaseActivity.ThrottledClickListener {
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.raldator.dailyremindertocheckin_android.base.BaseActivity.ThrottledClickListener
    public void onClick(View view) {
        if (!BaseActivity.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_close:
                    RelativeLayout rtl_tips = this.activity.rtl_tips;
                    if (rtl_tips != null) {
                        // GONE, so the tip stops taking layout space. A null tip view is skipped.
                        rtl_tips.setVisibility(View.GONE);
                        return;
                    }
                    return;
                case R.id.iv_close_pass:
                    // The second tip is hidden the same way, with the same null check.
                    RelativeLayout rtl_tips_pass = this.activity.rtl_tips_pass;
                    if (rtl_tips_pass != null) {
                        rtl_tips_pass.setVisibility(View.GONE);
                        return;
                    }
                    return;
                case R.id.tv_check_in:
                    // Indexes don't follow the order of these cases: tv_check_in is 0, tv_my_habby
                    // 1, tv_focus 2 and tv_setting 3.
                    MainActivity.switchTab(this.activity, 0);
                    return;
                case R.id.tv_focus:
                    MainActivity.switchTab(this.activity, 2);
                    return;
                case R.id.tv_my_habby:
                    MainActivity.switchTab(this.activity, 1);
                    return;
                case R.id.tv_setting:
                    MainActivity.switchTab(this.activity, 3);
                    return;
                default:
                    return;
            }
        }
    }
}
