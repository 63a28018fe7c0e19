/*
 * Robolectric tests for the launch. They cover the privacy notice on a first start, where each of
 * its three buttons leads, the permission request that a remote param turns on, and that ads stay
 * off. Each test begins from Flow.launch, which resets the click guard and builds SplashActivity.
 * Remote params are written to the local store before launch so the splash can read them.
 */
package com.raldator.dailyremindertocheckin_android;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_NEUTRAL;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.dailyreminder.checkin.app.R;
import com.raldator.dailyremindertocheckin_android.only_watch.OnlyWatchActivity;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launch, only watch, the permissions, and no ads. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchAgreesThenSecondLaunchGoesToMainWithoutNotice() {
        SplashActivity splash = Flow.launch();
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Flow.press(BUTTON_POSITIVE);
        // With no permission request, agreeing stores the app version and PhoneState false. No
        // screen is started until the one-second delay has passed.
        assertEquals("1.0", PreferenceUtil.getString("app_version", ""));
        assertFalse(PreferenceUtil.getBoolean("PhoneState", true));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        Flow.idle(1000);
        Flow.click(Flow.next(GuideActivity.class), R.id.iv_close);
        Flow.next(MainActivity.class);
        assertTrue(splash.isFinishing());

        // Resetting ShadowDialog means the null check below proves the second launch showed no
        // notice, rather than finding the stale first one.
        ShadowDialog.reset();
        Flow.launch();
        assertNull(ShadowDialog.getLatestDialog());
        // A returning user goes straight to MainActivity after the same one-second delay.
        Flow.idle(1000);
        Flow.next(MainActivity.class);
    }

    @Test
    public void onlyWatchComesBackToTheNoticeAndRefuseCloses() {
        Flow.launch();
        Flow.press(BUTTON_NEUTRAL);
        Flow.click(Flow.next(OnlyWatchActivity.class), R.id.tv_back);
        // The reset makes Flow.dialog() read the notice shown by the new splash, not the first
        // one.
        ShadowDialog.reset();
        SplashActivity splash = Flow.next(SplashActivity.class);
        assertTrue(Flow.dialog().isShowing());
        Flow.press(BUTTON_NEGATIVE);
        // Refusing the notice finishes the splash.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeAsksForPermissionsWhenTheRemoteParamSaysSo() {
        Flow.remoteParam("isApplyInitPermission", "true");
        SplashActivity splash = Flow.launch();
        Flow.press(BUTTON_POSITIVE);
        // With isApplyInitPermission set to true, agreeing requests permissions with request code
        // 1315 before moving on.
        assertEquals(1315, shadowOf(splash).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The result is delivered by calling onRequestPermissionsResult directly with the same
        // code. A grant stores PhoneState as true.
        splash.onRequestPermissionsResult(1315, splash.permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(PreferenceUtil.getBoolean("PhoneState", false));
        Flow.idle(1000);
        Flow.next(GuideActivity.class);
    }

    @Test
    public void anInterruptedPermissionRequestStillGoesOn() {
        Flow.remoteParam("isApplyInitPermission", "true");
        SplashActivity splash = Flow.launch();
        Flow.press(BUTTON_POSITIVE);
        // Empty permission and result arrays, as returned by an interrupted request, still lead on
        // to the guide.
        splash.onRequestPermissionsResult(1315, new String[0], new int[0]);
        Flow.idle(1000);
        Flow.next(GuideActivity.class);
    }

    @Test
    public void noAdIsShownAndTheUserIsUnpaid() {
        MainActivity main = Flow.main("2099.01.01");
        // CommonUtil reports neither VIP nor ads, and the main screen still comes up without
        // finishing.
        assertFalse(CommonUtil.isVip());
        assertFalse(CommonUtil.isShowAd());
        assertFalse(main.isFinishing());
    }
}
