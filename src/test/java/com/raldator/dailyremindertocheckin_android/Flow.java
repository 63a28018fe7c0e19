package com.raldator.dailyremindertocheckin_android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dailyreminder.checkin.app.R;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Steps a user takes through the app, for the tests. */
public class Flow {

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Fills the maker's SDK's local store of remote params, as a tester does. */
    public static void remoteParam(String key, String value) {
        PreferenceUtil.preferences("bfy_remote_params").edit().putString(key, value).commit();
    }

    /** A new process has seen no click; Robolectric keeps the static from the last test while its clock starts anew. */
    public static SplashActivity launch() {
        BaseActivity.lastClickTime = 0;
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    public static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static void press(int button) {
        dialog().getButton(button).performClick();
        idle(0);
    }

    /** The next activity started, which must be of the given class, built and shown. */
    public static <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    public static void click(Activity activity, int id) {
        idle(600);
        activity.findViewById(id).performClick();
        idle(0);
    }

    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** A new user agrees to the notice and reaches the guide. */
    public static GuideActivity agree() {
        launch();
        press(AlertDialog.BUTTON_POSITIVE);
        idle(1000);
        return next(GuideActivity.class);
    }

    /** Saves a habit on the add screen, with the fields the dialogs write. */
    public static void addHabit(String name, String startDate, String days) {
        AddHobbyActivity add = Robolectric.buildActivity(AddHobbyActivity.class, new Intent().putExtra("name", name)).setup().get();
        add.repeat = "0123456";
        add.tv_frequency.setText("每天");
        add.tv_start_time.setText(startDate);
        add.tv_remain_time.setText(days);
        click(add, R.id.tv_save);
    }

    /** A user who has agreed and stored these habits (name, days), starting then, opens the main screen. */
    public static MainActivity main(String startDate, String... habits) {
        agree();
        for (int i = 0; i < habits.length; i += 2) {
            addHabit(habits[i], startDate, habits[i + 1]);
            idle(1);
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }
}
