/*
 * Robolectric tests that drive the main screen through Flow. The first starts two focus sessions:
 * cancelling after five seconds closes the session at once, but cancelling after eleven seconds
 * asks first. The second sets a remote privacy-policy param and opens the privacy entry in the
 * settings tab. It checks that the policy is shown, that its value is recorded and that the main
 * screen's badge is hidden.
 */
package com.raldator.dailyremindertocheckin_android;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dailyreminder.checkin.app.R;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The focus session and the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class FocusSettingTest {

    @Test
    public void cancelIsFreeAtFirstThenAsks() {
        MainActivity main = Flow.main("2099.01.01");
        Flow.click(main, R.id.tv_focus);
        Flow.click(main, R.id.tv_start_focus);
        FocusActivity focus = Flow.next(FocusActivity.class);
        Flow.idle(5000);
        // Five seconds of main-looper time take the countdown to 24:55, so the timer runs on the
        // looper clock that Flow.idle advances.
        assertEquals("24:55", focus.tv_time.getText().toString());
        Flow.click(focus, R.id.tv_cancel);
        assertTrue(focus.isFinishing());

        Flow.click(main, R.id.tv_start_focus);
        FocusActivity late = Flow.next(FocusActivity.class);
        // After eleven idle seconds focusTime reads 0, and cancelling then raises a confirmation
        // dialog instead of finishing.
        Flow.idle(11000);
        assertEquals(0, late.focusTime);
        Flow.click(late, R.id.tv_cancel);
        // The negative button keeps the session open; only the positive one finishes it.
        Flow.press(BUTTON_NEGATIVE);
        assertFalse(late.isFinishing());
        Flow.click(late, R.id.tv_cancel);
        Flow.press(BUTTON_POSITIVE);
        assertTrue(late.isFinishing());
    }

    @Test
    public void readingThePrivacyPolicyHidesTheRedPoint() {
        Flow.remoteParam("PrivacyPolicy", "3");
        MainActivity main = Flow.main("2099.01.01");
        Flow.click(main, R.id.tv_setting);
        View tab = main.settingFragment.requireView();
        assertEquals("已是最新版本", ((TextView) tab.findViewById(R.id.tv_update)).getText().toString());
        Flow.click(main, R.id.tv_privacy);
        assertEquals(main.getString(R.string.privacy_policy), ((TextView) Flow.dialog().findViewById(android.R.id.message)).getText().toString());
        // Reading the policy copies the remote PrivacyPolicy value into HomeFragment_point, and
        // iv_point is then gone.
        assertEquals("3", PreferenceUtil.getString("HomeFragment_point", "0"));
        assertEquals(View.GONE, main.iv_point.getVisibility());
    }
}
