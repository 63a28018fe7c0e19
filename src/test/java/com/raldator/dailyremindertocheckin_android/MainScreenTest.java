/*
 * Robolectric tests of MainActivity on a fixed 360x640dp xxhdpi screen, each built through
 * Flow.main with a start date in 2099 and zero or more habits. They cover tab switching and its
 * highlight colour, and the tip panels. They also cover the badges driven by the remote params
 * updateVersion and PrivacyPolicy, and the once-a-day check-in. The remaining tests share and save
 * the picture after a permission result, and leave the app with two back presses.
 */
package com.raldator.dailyremindertocheckin_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dailyreminder.checkin.app.R;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import io.realm.Realm;

/** Tabs, tips and badges, check-in, share and save, back to exit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainScreenTest {

    @Test
    public void tabsSwitchFragmentsAndColours() {
        MainActivity main = Flow.main("2099.01.01");
        Flow.click(main, R.id.tv_focus);
        assertTrue(main.focusFragment.isVisible());
        assertFalse(main.checkInFragment.isVisible());
        // The selected tab's text takes color_ff4c4c_100 and the other tabs do not.
        int red = main.getResources().getColor(R.color.color_ff4c4c_100);
        assertEquals(red, main.tv_focus.getCurrentTextColor());
        assertFalse(red == main.tv_check_in.getCurrentTextColor());
        Flow.click(main, R.id.tv_check_in);
        assertTrue(main.checkInFragment.isVisible());
        assertEquals(red, main.tv_check_in.getCurrentTextColor());
    }

    @Test
    public void tipsShowForTwoSecondsAndBadgesFollowTheRemoteParams() {
        // With updateVersion set to 2 and no PrivacyPolicy param, the new-update badge is visible
        // and iv_point is invisible.
        Flow.remoteParam("updateVersion", "2");
        MainActivity main = Flow.main("2099.01.01");
        assertEquals(View.VISIBLE, main.iv_new_update.getVisibility());
        assertEquals(View.INVISIBLE, main.iv_point.getVisibility());
        // postUpdate takes a MessageEvent code. Code 3 shows the check-in tip, which stays until
        // its close button is tapped; code 7 shows the passed tip, which is gone after two
        // seconds.
        main.postUpdate(3);
        assertEquals(View.VISIBLE, main.rtl_tips.getVisibility());
        Flow.click(main, R.id.iv_close);
        assertEquals(View.GONE, main.rtl_tips.getVisibility());
        main.postUpdate(7);
        Flow.idle(2000);
        assertEquals(View.GONE, main.rtl_tips_pass.getVisibility());

        // The params are read when the activity is created, so a second MainActivity built after
        // the change shows iv_point and hides the update badge.
        Flow.remoteParam("updateVersion", "1");
        Flow.remoteParam("PrivacyPolicy", "3");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.iv_point.getVisibility());
        assertEquals(View.INVISIBLE, again.iv_new_update.getVisibility());
    }

    @Test
    public void checkInStoresOneRecordADayAndPassesTheLastDay() {
        // Two habits start on 2099.01.01. The first lasts 21 days and the second 1, so a single
        // check-in completes the second.
        MainActivity main = Flow.main("2099.01.01", "跑步", "21", "读书", "1");
        View tab = main.checkInFragment.requireView();
        Flow.click(main, R.id.tv_check);
        assertEquals(View.VISIBLE, main.rtl_tips.getVisibility());
        // A second check-in on the same day only shows a toast, and the first habit keeps exactly
        // one record.
        Flow.click(main, R.id.tv_check);
        assertEquals("今天已经打过卡了", Flow.toast());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, DataDB.getTheMomentList(realm, main.checkInFragment.moments.get(0).getCreate_date()).size());
        // The passed tip stays hidden while the first habit still has days left.
        assertEquals(View.GONE, main.rtl_tips_pass.getVisibility());

        ((ListView) tab.findViewById(R.id.lv_habits)).performItemClick(null, 1, 1);
        // Clicking list item 1 selects the second habit for the next check-in.
        assertEquals("读书", main.checkInFragment.selected.getName());
        Flow.click(main, R.id.tv_check);
        // Checking in the 1-day habit completes it: the passed tip shows and the label reads 1 /
        // 1.
        assertEquals(View.VISIBLE, main.rtl_tips_pass.getVisibility());
        assertEquals("读书 已打卡 1 / 1 天", ((TextView) tab.findViewById(R.id.tv_habit)).getText().toString());
    }

    @Test
    public void shareAndSaveWriteThePicture() throws Exception {
        MainActivity main = Flow.main("2099.01.01", "跑步", "21");
        Flow.click(main, R.id.tv_share);
        // Item 0 of the share dialog asks for permission with code 4, and item 1, used below for
        // saving, asks with code 5.
        Flow.dialog().getListView().performItemClick(null, 0, 0);
        assertEquals(4, shadowOf(main).getLastRequestedPermission().requestCode);
        // The permission result is passed in directly with 0, which is
        // PackageManager.PERMISSION_GRANTED. The activity then writes the picture and starts an
        // ACTION_SEND intent.
        main.onRequestPermissionsResult(4, new String[]{"w"}, new int[]{0});
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading a byte from the shared Uri shows that the picture was written and is not empty.
        assertTrue(main.getContentResolver().openInputStream(picture).read() >= 0);

        Flow.click(main, R.id.tv_share);
        Flow.dialog().getListView().performItemClick(null, 1, 1);
        assertEquals(5, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(5, new String[]{"w"}, new int[]{0});
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        // After one share and one save, the Pictures folder holds two files.
        assertEquals(2, new File(CommonUtil.getSDCardPath() + "/Pictures").list().length);
    }

    @Test
    public void backTwiceWithinASecondLeaves() {
        MainActivity main = Flow.main("2099.01.01");
        // The first back press only shows a toast. A second press 500 ms later finishes the
        // activity.
        main.onBackPressed();
        assertEquals("再按一次退出应用", Flow.toast());
        assertFalse(main.isFinishing());
        Flow.idle(500);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
