/*
 * Handles the focus screen's cancel button. The screen closes at once when focusTime is above
 * zero; otherwise DialogUtil.setFocusCancel handles the cancel.
 */
package app.reminder.ui;

import android.view.View;

import com.raldator.dailyremindertocheckin_android.FocusActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.dailyreminder.checkin.app.R;

public class FocusCancelListener implements BaseActivity.ThrottledClickListener {
    public final FocusActivity activity;

    public FocusCancelListener(FocusActivity focusActivity) {
        this.activity = focusActivity;
    }

    @Override // com.raldator.dailyremindertocheckin_android.base.BaseActivity.ThrottledClickListener
    public void onClick(View view) {
        // Clicks on any other view, or ones isFastClick rejects, are ignored.
        if (!BaseActivity.isFastClick() && view.getId() == R.id.tv_cancel) {
            if (this.activity.focusTime > 0) {
                this.activity.finish();
            } else {
                DialogUtil.setFocusCancel(this.activity);
            }
        }
    }
}
