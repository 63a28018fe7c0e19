/*
 * Hosts the four bottom tabs of the main screen and swaps their fragments. initData builds the
 * fragment list in tab order (check-in, habits, focus, settings), shows the first tab, wires the
 * tab and close buttons to one MainClickListener, sets the update and red-dot badges from remote
 * config, and starts a full-screen ad for non-VIP users. switchTab then hides the current fragment
 * and shows or adds the target, keeping currentIndex and the tab colours and icons in step. The
 * permission callback saves or shares the bitmap held in DialogUtil.topBitmap, and back must be
 * pressed twice within one second to leave.
 */
package com.raldator.dailyremindertocheckin_android;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.raldator.dailyremindertocheckin_android.app.app;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.fragment.CheckInFragment;
import com.raldator.dailyremindertocheckin_android.fragment.FocusFragment;
import com.raldator.dailyremindertocheckin_android.fragment.MyHabbyFragment;
import com.raldator.dailyremindertocheckin_android.fragment.SettingFragment;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.dailyreminder.checkin.app.R;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

import app.reminder.ui.MainAdCallback;
import app.reminder.ui.MainClickListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    /**
     * Tab fragments in tab order. switchTab indexes this list directly, so positions 0 to 3 must
     * match tv_check_in, tv_my_habby, tv_focus and tv_setting.
     */
    public ArrayList<Fragment> fragments;
    public FragmentManager fragmentManager;
    /**
     * Position in fragments of the visible tab. switchTab hides this fragment before showing the
     * next, so it must always name a fragment that has been added.
     */
    public int currentIndex = 0;

    @BindView(R.id.rtl_tips)
    public RelativeLayout rtl_tips;
    @BindView(R.id.rtl_tips_pass)
    public RelativeLayout rtl_tips_pass;
    @BindView(R.id.rtl_main)
    public RelativeLayout rtl_main;
    @BindView(R.id.tv_check_in)
    public TextView tv_check_in;
    @BindView(R.id.tv_my_habby)
    public TextView tv_my_habby;
    @BindView(R.id.tv_focus)
    public TextView tv_focus;
    @BindView(R.id.tv_setting)
    public TextView tv_setting;
    /**
     * Red dot, shown only when no update is pending and the stored HomeFragment_point value
     * differs from the remote PrivacyPolicy parameter; message 10 hides it.
     */
    @BindView(R.id.iv_point)
    public ImageView iv_point;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;

    public CheckInFragment checkInFragment;
    public MyHabbyFragment myHabbyFragment;
    public FocusFragment focusFragment;
    public SettingFragment settingFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Both versions are parsed as integers, so a non-numeric config value throws
        // NumberFormatException here; update 12 against installed 11 sets isNewUpdate to true.
        app.isNewUpdate = Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode());
        // The dot and the update badge never show together, because a pending update forces the
        // dot to INVISIBLE. Both strings default to "0", so when neither value is stored they
        // match and the dot stays hidden.
        if (!app.isNewUpdate && !PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
            iv_point.setVisibility(View.VISIBLE);
        } else {
            iv_point.setVisibility(View.INVISIBLE);
        }
        if (app.isNewUpdate) {
            iv_new_update.setVisibility(View.VISIBLE);
        } else {
            iv_new_update.setVisibility(View.INVISIBLE);
        }
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        setSwipeBackEnable(false);
        // The null checks keep any fragment already assigned and create only the missing ones; the
        // list itself is rebuilt on each call.
        fragments = new ArrayList<>();
        if (checkInFragment == null) {
            checkInFragment = new CheckInFragment();
        }
        if (myHabbyFragment == null) {
            myHabbyFragment = new MyHabbyFragment();
        }
        if (focusFragment == null) {
            focusFragment = new FocusFragment();
        }
        if (settingFragment == null) {
            settingFragment = new SettingFragment();
        }
        fragments.add(checkInFragment);
        fragments.add(myHabbyFragment);
        fragments.add(focusFragment);
        fragments.add(settingFragment);

        // 默认 设置第一个 fragment
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace places only the first tab in flt_main; every other tab is added by switchTab the
        // first time it is chosen.
        transaction.replace(R.id.flt_main, fragments.get(currentIndex));
        transaction.commit();
        setClickListeners(new int[]{R.id.iv_close_pass, R.id.iv_close, R.id.tv_check_in, R.id.tv_my_habby, R.id.tv_focus, R.id.tv_setting}, new MainClickListener(this));

        // Clears the first-run flag once the main screen is reached; SplashActivity reads the same
        // key to choose between the guide and this screen.
        if (PreferenceUtil.getBoolean("is_first", true)) {
            PreferenceUtil.put("is_first", false);
        }
        // Reacts to MessageEvent codes. Codes 3 and 7 each show their tip banner for 2000 ms,
        // returning early while the banner is visible so repeated events do not queue extra hide
        // callbacks; code 10 hides the red dot.
        BaseActivity.ThrottledClickListener listener = new BaseActivity.ThrottledClickListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                if (event.getMessage() == 1) {
                } else if (event.getMessage() == 3) {
                    if (rtl_tips != null && rtl_tips.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    rtl_tips.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rtl_tips != null) {
                                rtl_tips.setVisibility(View.GONE);
                            }
                        }
                    }, 2000);
                } else if (event.getMessage() == 7) {
                    if (rtl_tips_pass != null && rtl_tips_pass.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    rtl_tips_pass.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rtl_tips_pass != null) {
                                rtl_tips_pass.setVisibility(View.GONE);
                            }
                        }
                    }, 2000);
                } else if (event.getMessage() == 10) {
                    iv_point.setVisibility(View.GONE);
                }
            }
        };
        // The activity itself is registered with the default EventBus, while the listener above is
        // stored in the inherited throttledClickListener field.
        EventBus.getDefault().register(this);
        throttledClickListener = listener;
        BFYAdMethod.MainShowEyeData(this);
        // The full-screen video ad is requested only for non-VIP users, and its result goes to a
        // MainAdCallback holding this activity.
        if (!(CommonUtil.isVip())) {
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new MainAdCallback(this));
        }
    }

    /**
     * Static so that listeners holding the activity can switch tabs. index must be 0 to 3. The
     * current fragment is hidden rather than removed, so each tab keeps its state, and a target
     * not yet added is added to flt_main on first use.
     */
    public static void switchTab(MainActivity activity, int index) {
        FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
        Fragment to = activity.fragments.get(index);// 要切换的 fragment
        if (to.isAdded()) {
            transaction.hide(activity.fragments.get(activity.currentIndex)).show(to);// 隐藏当前的， 显示下一个
        } else {
            transaction.hide(activity.fragments.get(activity.currentIndex)).add(R.id.flt_main, to);// 隐藏当前的，添加下一个到Activity中
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost of losing it if that state is later restored.
        transaction.commitAllowingStateLoss();  // 提交
        activity.currentIndex = index;// 更新目标 fragment 的 index
        // A tab is red with its on icon when its position equals index, and grey with its off icon
        // otherwise; for index 2 only tv_focus turns red.
        activity.tv_check_in.setTextColor(activity.getResources().getColor(index == 0 ? R.color.color_ff4c4c_100 : R.color.color_999999_100));
        activity.tv_my_habby.setTextColor(activity.getResources().getColor(index == 1 ? R.color.color_ff4c4c_100 : R.color.color_999999_100));
        activity.tv_focus.setTextColor(activity.getResources().getColor(index == 2 ? R.color.color_ff4c4c_100 : R.color.color_999999_100));
        activity.tv_setting.setTextColor(activity.getResources().getColor(index == 3 ? R.color.color_ff4c4c_100 : R.color.color_999999_100));
        activity.tv_check_in.setCompoundDrawablesRelativeWithIntrinsicBounds(null, activity.getResources().getDrawable(index == 0 ? R.mipmap.icon_everyday_check_in_on : R.mipmap.icon_everyday_check_in_off), null, null);
        activity.tv_my_habby.setCompoundDrawablesRelativeWithIntrinsicBounds(null, activity.getResources().getDrawable(index == 1 ? R.mipmap.icon_habby_on : R.mipmap.icon_habby_off), null, null);
        activity.tv_focus.setCompoundDrawablesRelativeWithIntrinsicBounds(null, activity.getResources().getDrawable(index == 2 ? R.mipmap.icon_focus_on : R.mipmap.icon_focus_off), null, null);
        activity.tv_setting.setCompoundDrawablesRelativeWithIntrinsicBounds(null, activity.getResources().getDrawable(index == 3 ? R.mipmap.icon_setting_on : R.mipmap.icon_setting_off), null, null);
    }

    /**
     * Time in ms of the last back press that did not exit. It starts at 0, so the first press only
     * shows the toast.
     */
    public long lastBackPressTime;

    @Override
    public void onBackPressed() { //双击退出应用
        long currentTime = System.currentTimeMillis();
        // Presses at 5000 and 5600 exit. Presses at 5000 and 6200 only show the toast again and
        // move the mark to 6200.
        if ((currentTime - lastBackPressTime) < 1000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = currentTime;
            ToastUtils.showShort(R.string.toast_exist_app);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 4 saves the image under a timestamp name, then shares that file through the
        // app's FileProvider authority and grants the receiver read access.
        if (requestCode == 4 && permissions.length > 0) { // 分享图片
            if (DialogUtil.topBitmap != null) {
                try {
                    String name = System.currentTimeMillis() + ".png";
                    CommonUtil.saveFile(DialogUtil.topBitmap, name, MainActivity.this);
                    // This path must point where CommonUtil.saveFile wrote the image, so both must
                    // use the same name and folder.
                    File file = new File(CommonUtil.getSDCardPath() + "/Pictures" + "/" + name);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(shareIntent);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, getResources().getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Request 5 only saves the image and confirms with a toast; when DialogUtil.topBitmap is
        // null nothing happens.
        if (requestCode == 5 && permissions.length > 0) { // 保存图片
            if (DialogUtil.topBitmap != null) {
                try {
                    String name = System.currentTimeMillis() + ".png";
                    CommonUtil.saveFile(DialogUtil.topBitmap, name, MainActivity.this);
                    // The success toast is shown only when saveFile returned without throwing.
                    Toast.makeText(this, getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, getResources().getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
