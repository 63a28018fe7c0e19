/*
 * Routes clicks on the add/edit-habit screen to cancel, delete, dialogs for frequency, duration
 * and start date, and saving the habit in Realm. It reads and writes the activity's fields
 * directly (moment, repeat, realm, dateFormat and the text views), so the activity must set these
 * before a click arrives. It also reads and writes the shared preference flags "edit", "restart"
 * and "is_first". Saving checks four inputs in turn. It then either updates the loaded moment in
 * place or saves a new event, posts update codes 0 and 9, and finishes the screen.
 */
package app.reminder.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;
import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.dailyreminder.checkin.app.R;

import io.realm.RealmResults;

import java.text.ParseException;
import java.util.Date;

public class AddHobbyClickListener implements BaseActivity.ThrottledClickListener {
    /**
     * The screen whose views, Realm instance and current moment the branches below read and
     * change.
     */
    public final AddHobbyActivity activity;

    public AddHobbyClickListener(AddHobbyActivity addHobbyActivity) {
        this.activity = addHobbyActivity;
    }

    @Override // com.raldator.dailyremindertocheckin_android.base.BaseActivity.ThrottledClickListener
    public void onClick(View view) {
        // When isFastClick returns true the click does nothing, whichever view was tapped.
        if (!BaseActivity.isFastClick()) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    // The keyboard is hidden through the decor view's window token before the
                    // screen closes; a null manager just skips this step.
                    InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getWindowToken(), 0);
                    }
                    this.activity.finish();
                    return;
                case R.id.tv_delete:
                    // Deletion is handed to the activity's static helper, which receives the
                    // activity itself.
                    AddHobbyActivity.deleteHobby(this.activity);
                    return;
                case R.id.tv_frequency:
                    InputMethodManager inputMethodManager2 = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager2 != null) {
                        inputMethodManager2.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getWindowToken(), 0);
                    }
                    // The week chooser gets the current repeat value, the Realm and the
                    // create_date extra, which is 0 when the intent carries none.
                    DialogUtil.setChooseWeek(this.activity, this.activity.repeat, this.activity.realm, this.activity.getIntent().getLongExtra("create_date", 0));
                    return;
                case R.id.tv_remain_time:
                    InputMethodManager inputMethodManager3 = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager3 != null) {
                        inputMethodManager3.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getWindowToken(), 0);
                    }
                    try {
                        // If a moment is loaded and its start time, parsed by dateFormat, is
                        // already past, a toast is shown and no dialog opens. For example, a start
                        // date of yesterday is smaller than currentTimeMillis. A null moment or a
                        // ParseException (only logged) lets the dialog open.
                        if (this.activity.moment != null) {
                            Date date = this.activity.dateFormat.parse(this.activity.moment.getTime());
                            if (date != null && System.currentTimeMillis() > date.getTime()) {
                                ToastUtils.showShort("开始和完成的习惯禁止修改坚持时长");
                                return;
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The dialog is seeded with the duration text currently shown.
                    DialogUtil.setRepeatDialog(this.activity, this.activity.tv_remain_time.getText().toString());
                    return;
                case R.id.tv_save:
                    InputMethodManager inputMethodManager4 = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager4 != null) {
                        inputMethodManager4.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getWindowToken(), 0);
                    }
                    // Inputs are checked in the order name, frequency, start date, duration; the
                    // first empty one shows a toast and nothing is written.
                    if (this.activity.edit_hobby.getText().toString().equals("")) {
                        ToastUtils.showShort("请输入习惯！");
                        return;
                    } else if (this.activity.tv_frequency.getText().toString().equals("")) {
                        ToastUtils.showShort("请选择打卡频率！");
                        return;
                    } else if (this.activity.tv_start_time.getText().toString().equals("")) {
                        ToastUtils.showShort("请选择打卡起始日期！");
                        return;
                    } else if (!this.activity.tv_remain_time.getText().toString().equals("")) {
                        AddHobbyActivity savingActivity = this.activity;
                        // The edit flag chooses between changing the loaded moment and saving a
                        // new event.
                        if (PreferenceUtil.getBoolean("edit", false)) {
                            // Update the existing habit in place
                            savingActivity.realm.beginTransaction();
                            // These setters need moment to be non-null and must stay between begin
                            // and commit, because Realm throws when a managed object is changed
                            // outside a write transaction.
                            savingActivity.moment.setName(savingActivity.edit_hobby.getText().toString());
                            savingActivity.moment.setIcon(AddHobbyActivity.icon);
                            savingActivity.moment.setTime(savingActivity.tv_start_time.getText().toString());
                            savingActivity.moment.setRepeat(savingActivity.repeat);
                            // The duration is stored as the raw text of tv_remain_time.
                            savingActivity.moment.setTimeLong(savingActivity.tv_remain_time.getText().toString());
                            savingActivity.realm.commitTransaction();
                        } else {
                            // Restart deletes the habit's records and then the moment itself
                            // before saving a fresh copy. The records are looked up by the
                            // moment's create_date first, because Realm throws on reading fields
                            // of an object after deleteFromRealm. With no moment loaded there is
                            // nothing to drop, and the habit is simply saved.
                            if (PreferenceUtil.getBoolean("restart", false)) {
                                // Restarting a habit drops its old records before saving it anew
                                RealmResults theMomentList = savingActivity.moment == null ? null : DataDB.getTheMomentList(savingActivity.realm, savingActivity.moment.getCreate_date());
                                // A null or empty result skips the transaction entirely.
                                if (theMomentList != null && theMomentList.size() != 0) {
                                    savingActivity.realm.beginTransaction();
                                    theMomentList.deleteAll();
                                    savingActivity.realm.commitTransaction();
                                }
                                if (savingActivity.moment != null) {
                                    savingActivity.realm.beginTransaction();
                                    savingActivity.moment.deleteFromRealm();
                                    savingActivity.realm.commitTransaction();
                                }
                            }
                            // The new event uses the same inputs as an edit, with the icon taken
                            // from AddHobbyActivity's static field.
                            DataDB.saveEvent(savingActivity.realm, savingActivity.edit_hobby.getText().toString(),
                                    savingActivity.tv_start_time.getText().toString(), savingActivity.repeat,
                                    savingActivity.tv_remain_time.getText().toString(), AddHobbyActivity.icon);
                            // When the screen was opened from the habit list with choose_record 0
                            // or 1, default_position points at the last entry of getAllDate; for
                            // example, 5 entries store 4.
                            if (PreferenceUtil.getBoolean("is_form_my_hobby", false)
                                    && (PreferenceUtil.getInt("choose_record", 0) == 0
                                    || PreferenceUtil.getInt("choose_record", 0) == 1)) {
                                PreferenceUtil.put("default_position", DataDB.getAllDate(savingActivity.realm).size() - 1);
                            }
                        }
                        // Codes 0 and 9 are posted after both the edit path and the new-event
                        // path.
                        savingActivity.postUpdate(0);
                        savingActivity.postUpdate(9);
                        // On first run, is_first is cleared and MainActivity is started before
                        // this screen finishes; later saves only finish.
                        if (PreferenceUtil.getBoolean("is_first", true)) {
                            PreferenceUtil.put("is_first", false);
                            savingActivity.startActivity(new Intent(savingActivity, MainActivity.class));
                        }
                        savingActivity.finish();
                        return;
                    } else {
                        ToastUtils.showShort("请选择打卡天数！");
                        return;
                    }
                case R.id.tv_start_time:
                    InputMethodManager inputMethodManager5 = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager5 != null) {
                        inputMethodManager5.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getWindowToken(), 0);
                    }
                    // The moment is reloaded by the create_date extra, replacing the activity's
                    // copy, so a later edit save and the duration check also see this object.
                    this.activity.moment = DataDB.getTheMomentDate(this.activity.realm, this.activity.getIntent().getLongExtra("create_date", 0));
                    try {
                        if (this.activity.moment != null) {
                            Date date = this.activity.dateFormat.parse(this.activity.moment.getTime());
                            // The same past-start guard as the duration branch blocks changing the
                            // start date.
                            if (date != null && System.currentTimeMillis() > date.getTime()) {
                                ToastUtils.showShort("开始和完成的习惯禁止修改坚持时长");
                                return;
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The date dialog is seeded with the current start-date text.
                    DialogUtil.setSelectTuimeDialog(this.activity, this.activity.tv_start_time.getText().toString());
                    return;
                default:
                    return;
            }
        }
    }
}
