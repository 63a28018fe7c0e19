/*
 * Robolectric tests for the habit lifecycle. Each starts from a user who has agreed through Flow
 * and reads the Realm store through DataDB. For one test the instance subscribes itself to the
 * default EventBus and records each MessageEvent code in posted, so the order of posts can be
 * asserted. Habits are added either through AddHobbyActivity's own dialogs or by setting its
 * fields and views directly. Editing, restarting by long click and deleting then start from a
 * stored habit, and the assertions check both the stored records and the screen that opens next.
 */
package com.raldator.dailyremindertocheckin_android;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.ListView;

import com.dailyreminder.checkin.app.R;
import com.raldator.dailyremindertocheckin_android.fragment.MyHabbyFragment;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.Moment;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/** The guide, adding, editing, restarting and deleting a habit. */
@RunWith(RobolectricTestRunner.class)
public class HabitTest {
    /**
     * This list is filled only while the instance is registered with EventBus, which happens
     * between register and unregister in the add test.
     */
    public final List<Integer> posted = new ArrayList<>();

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        posted.add(event.getMessage());
    }

    @Test
    public void guidePicksAHabitOfTheCategory() {
        GuideActivity guide = Flow.agree();
        Flow.click(guide, R.id.tv_confirm);
        // Confirming before any habit is picked is refused with a toast.
        assertEquals("请中选择一个习惯！", Flow.toast());
        Flow.click(guide, R.id.tv_sport);
        ListView habits = guide.findViewById(R.id.lv_habits);
        // Position 1 of the sport list selects the habit whose name is asserted. The guide passes
        // that name and the icon ICONS[2] on to the add screen.
        habits.performItemClick(null, 1, 1);
        assertEquals("跳绳", guide.selectedName);
        Flow.click(guide, R.id.tv_confirm);
        AddHobbyActivity add = Flow.next(AddHobbyActivity.class);
        assertEquals("跳绳", add.edit_hobby.getText().toString());
        assertEquals(AddHobbyActivity.ICONS[2], AddHobbyActivity.icon);
    }

    @Test
    public void addChecksTheFieldsInOrderThenSavesFromTheDialogs() {
        Flow.agree();
        // The test registers after agree(), so only posts made by this add screen land in posted.
        EventBus.getDefault().register(this);
        AddHobbyActivity add = Robolectric.buildActivity(AddHobbyActivity.class, new Intent().putExtra("name", "跑步")).setup().get();
        // The first save, with nothing chosen, and the later one, with only the frequency chosen,
        // each stop at a toast. This shows the fields are checked in a fixed order.
        Flow.click(add, R.id.tv_save);
        assertEquals("请选择打卡频率！", Flow.toast());
        Flow.click(add, R.id.tv_frequency);
        // Item 2 of the week-day list is the third day. The repeat field then holds "2", since
        // Moment counts Monday as 0.
        Flow.dialog().getListView().performItemClick(null, 2, 2);
        Flow.press(BUTTON_POSITIVE);
        assertEquals("周三", add.tv_frequency.getText().toString());
        Flow.click(add, R.id.tv_save);
        assertEquals("请选择打卡起始日期！", Flow.toast());
        Flow.click(add, R.id.tv_start_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so year 2099, month 0, day 2 is stored as 2099.01.02.
        date.updateDate(2099, 0, 2);
        date.getButton(BUTTON_POSITIVE).performClick();
        Flow.click(add, R.id.tv_remain_time);
        // Accepting the duration dialog unchanged stores its default length, which is 21 days as
        // asserted below.
        Flow.press(BUTTON_POSITIVE);
        Flow.click(add, R.id.tv_save);
        EventBus.getDefault().unregister(this);

        Moment moment = DataDB.getAllDate(Realm.getDefaultInstance()).get(0);
        // Joining the fields into one string checks name, repeat, start date and day count in a
        // single assertion.
        assertEquals("跑步 2 2099.01.02 21", moment.getName() + " " + moment.getRepeat() + " " + moment.getTime() + " " + moment.getTimeLong());
        // One save posts 0 and then 9, both codes for "the habits changed".
        assertEquals(List.of(0, 9), posted);
        // After saving, the add screen starts MainActivity and finishes itself.
        Flow.next(MainActivity.class);
        assertTrue(add.isFinishing());
    }

    @Test
    public void editUpdatesTheHabitAndAPastStartIsKept() {
        // A start date in the past means the habit has already started, so its duration is locked
        // while its name can still change.
        MyHabbyFragment list = habitList("跑步", "2020.01.01");
        ListView habits = list.requireView().findViewById(R.id.lv_habits);
        habits.performItemClick(null, 0, 0);
        AddHobbyActivity edit = Flow.next(AddHobbyActivity.class);
        assertEquals("跑步", edit.edit_hobby.getText().toString());
        Flow.click(edit, R.id.tv_remain_time);
        // Tapping the duration of a started habit only shows a toast.
        assertEquals("开始和完成的习惯禁止修改坚持时长", Flow.toast());
        edit.edit_hobby.setText("晨跑");
        Flow.click(edit, R.id.tv_save);
        // Saving an edit keeps the same create_date. The count stays 1, and the new name is read
        // back by that key.
        assertEquals(1, DataDB.getAllDate(Realm.getDefaultInstance()).size());
        assertEquals("晨跑", DataDB.getTheMomentDate(Realm.getDefaultInstance(), edit.moment.getCreate_date()).getName());
    }

    @Test
    public void restartDropsTheRecordsAndDeleteRemovesTheHabit() {
        MyHabbyFragment list = habitList("跑步", "2099.01.01");
        Realm realm = Realm.getDefaultInstance();
        Moment old = DataDB.getAllDate(realm).get(0);
        // One record is checked in before the restart so the test can show that the restart drops
        // it.
        DataDB.checkIn(realm, old, "2099.01.01");
        Flow.idle(1000);
        ListView habits = list.requireView().findViewById(R.id.lv_habits);
        // Calling the long-click listener directly opens the add screen to restart that habit, and
        // saving there replaces it.
        habits.getOnItemLongClickListener().onItemLongClick(habits, null, 0, 0);
        Flow.click(Flow.next(AddHobbyActivity.class), R.id.tv_save);
        // The old key has neither records nor a habit left. The renewed habit has a new
        // create_date, so it is fetched again by position.
        assertEquals(0, DataDB.getTheMomentList(realm, old.getCreate_date()).size());
        assertNull(DataDB.getTheMomentDate(realm, old.getCreate_date()));
        Moment renewed = DataDB.getAllDate(realm).get(0);
        assertEquals("跑步", renewed.getName());

        DataDB.checkIn(realm, renewed, "2099.01.01");
        // Opening the add screen with a create_date extra instead of a name loads that habit, and
        // its delete button asks for confirmation.
        AddHobbyActivity delete = Robolectric.buildActivity(AddHobbyActivity.class, new Intent().putExtra("create_date", renewed.getCreate_date())).setup().get();
        Flow.click(delete, R.id.tv_delete);
        Flow.press(BUTTON_POSITIVE);
        // Deleting removes the habit and its check-in records together.
        assertEquals(0, DataDB.getAllDate(realm).size());
        assertEquals(0, DataDB.getTheMomentList(realm, renewed.getCreate_date()).size());
        assertTrue(delete.isFinishing());

        // Adding again after a delete still saves. Here the fields are set straight on the views
        // and the dialogs are skipped.
        AddHobbyActivity fresh = Robolectric.buildActivity(AddHobbyActivity.class, new Intent().putExtra("name", "读书")).setup().get();
        fresh.tv_frequency.setText("周一");
        fresh.tv_start_time.setText("2099.01.01");
        fresh.tv_remain_time.setText("21");
        Flow.click(fresh, R.id.tv_save);
        assertEquals("读书", DataDB.getAllDate(realm).get(0).getName());
    }

    /** The my-habits tab with one stored habit. */
    public static MyHabbyFragment habitList(String name, String startDate) {
        // Flow.main stores the habit with 21 days before the main screen is built.
        MainActivity main = Flow.main(startDate, name, "21");
        Flow.click(main, R.id.tv_my_habby);
        // By the time the my-habits tab has been opened, is_first is stored as false, since the
        // assertion reads false against a default of true.
        assertFalse(PreferenceUtil.getBoolean("is_first", true));
        return main.myHabbyFragment;
    }
}
