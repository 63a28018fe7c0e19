/*
 * Runs the launch sequence. It waits for two asynchronous initialisations, shows a notice dialog
 * until the current version has been accepted, optionally requests permissions, initialises the
 * remote config once a device id is available, starts the ad SDK, and finally opens the guide,
 * main or watch-only screen. The two init callbacks can finish off the UI thread, so each sets its
 * volatile flag and the one finishing second posts checkAndShowNotice to the UI thread. Config
 * init waits up to 8 s and the splash ad up to 10 s, both polling every 500 ms, and hasJump allows
 * only one navigation.
 */
package com.raldator.dailyremindertocheckin_android;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.dailyremindertocheckin_android.app.app;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.only_watch.OnlyWatchActivity;
import com.raldator.dailyremindertocheckin_android.util.AdConfig;
import com.raldator.dailyremindertocheckin_android.util.AdUtil;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.DeviceIdHelper;
import com.raldator.dailyremindertocheckin_android.util.DialogClickInterface;
import com.raldator.dailyremindertocheckin_android.util.NoticeUtil;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.dailyreminder.checkin.app.R;

import app.reminder.ui.util.AppInfoUtil;
import app.reminder.ui.oaid.OaidCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    public FrameLayout container;

    /**
     * Requested only when remote config sets isApplyInitPermission to "true"; of these, only
     * READ_PHONE_STATE is examined in the result.
     */
    public final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };
    /**
     * Formats the first-use date stored as start_use, as year, month and day joined by dots.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    public CountDownTimer timer;
    public CountDownTimer oaidTimer;
    /**
     * Set by whichever navigation method runs first. Both methods check it, so timers, ad
     * callbacks and the delayed post cannot open a second screen.
     */
    public boolean hasJump = false;

    /**
     * Lets checkAndShowNotice run only once, even when both init callbacks see each other's flag
     * and each posts a call.
     */
    public boolean hasShowNoticeDialog = false;
    /**
     * Each callback writes its own flag and reads the other's; volatile makes each write visible
     * to the other thread.
     */
    public volatile boolean isDaHangHaiInit = false;
    public volatile boolean isTenSeCityInit = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        // 启动 activity 时立即设置使用全屏主题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Returning from watch-only mode skips both initialisations, clears the flag and goes
        // straight to the notice check.
        if (app.instance.isOnlyWatch) {
            app.instance.isOnlyWatch = false;
            checkAndShowNotice();
        } else {
            CommonUtil.initDaHangHaiParams(bool -> {
                isDaHangHaiInit = true;
                if (isTenSeCityInit) {
                    runOnUiThread(() -> checkAndShowNotice());
                }
            });
            BFYMethod.getTenseCity("YOUR_BFY_APP_ID", "YOUR_BFY_APP_SECRET", "yingyongbao", new BFYMethodListener.ITenseCityCallback() {
                @Override
                public void onShowResult(boolean b, boolean b1, String s, String s1) {
                    isTenSeCityInit = true;
                    if (isDaHangHaiInit) {
                        runOnUiThread(() -> checkAndShowNotice());
                    }
                }
            });
        }
    }

    public final void checkAndShowNotice() {
        if (container == null || hasShowNoticeDialog) return;
        hasShowNoticeDialog = true;
        if (BFYConfig.getOtherParamsForKey("isApplyInitPermission", "").equals("true")) {
            app.instance.isApplyInitPermission = true;
        } else {
            app.instance.isApplyInitPermission = false;
        }
        // A stored version equal to the current version name means the notice was already
        // accepted, so init continues without the dialog. An empty or different value shows the
        // dialog again.
        String storedVersion = PreferenceUtil.getString("app_version", "");
        if (!TextUtils.isEmpty(storedVersion) && storedVersion.equals(AppInfoUtil.getVersionName())) {
            app.instance.initAfterAgree();
            initDeviceAndConfig();
        } else {
            NoticeUtil.showNoticeDialog(SplashActivity.this, new DialogClickInterface() {
                @Override
                public void onKnow() {
                    app.instance.initAfterAgree();
                    PreferenceUtil.put("app_version", AppInfoUtil.getVersionName());
                    // Without the permission flag, PhoneState is stored as false and init
                    // continues at once. With it, missing permissions are requested with code
                    // 1315, and init resumes in onRequestPermissionsResult.
                    if (!app.instance.isApplyInitPermission) {
                        PreferenceUtil.put("PhoneState", false);
                        initDeviceAndConfig();
                    } else {
                       if (!NoticeUtil.checkPermission(SplashActivity.this, permissions)) {
                           ActivityCompat.requestPermissions(SplashActivity.this, permissions, 1315);
                       } else {
                           PreferenceUtil.put("PhoneState", true);
                           initDeviceAndConfig();
                       }
                    }
                }

                @Override
                public void onOnlyWatch() {
                    app.instance.isOnlyWatch = true;
                    skipToNextPage(SplashActivity.this);
                }

                @Override
                public void onRefused() {
                    finish();
                }
            });
        }
    }

    public final void initDeviceAndConfig() {
        app application = app.instance;
        // With no stored oaid_, the device id is requested and BFYConfig is not initialised here,
        // so isConfigInit may stay false and the timer below polls it.
        if (AppInfoUtil.getString("oaid_", "").equals("")) {
            new DeviceIdHelper(new OaidCallback(application)).getDeviceIds(application);
        } else {
            BFYConfig.init(AppInfoUtil.getAppName(), AppInfoUtil.getPackageName(), "YOUR_BFY_APP_ID", "YOUR_BFY_APP_SECRET", AppInfoUtil.getVersionName(), String.valueOf(AppInfoUtil.getVersionCode()), "yingyongbao", AppInfoUtil.getString("oaid_", ""), app.instance);
            application.isConfigInit = true;
        }
        if (app.instance.isConfigInit) {
            initAds();
        } else {
            // The timer polls every 500 ms for up to 8000 ms. The first tick that sees
            // isConfigInit calls initAds and cancels, and nulling oaidTimer keeps any later tick
            // from calling initAds again. When time runs out, oaid_ is stored as "error",
            // isConfigInit is forced true and initAds runs anyway.
            oaidTimer = new CountDownTimer(8000, 500) {
                @Override
                public void onTick(long l) {
                    if (app.instance.isConfigInit) {
                        if (oaidTimer != null) {
                            initAds();
                            oaidTimer.cancel();
                        }
                        oaidTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                   AppInfoUtil.putString("oaid_", "error");
                    app.instance.isConfigInit = true;
                    initAds();
                }
            };
            oaidTimer.start();
        }
    }

    public final void initAds() {

        Log.e("SplashActivity", "oaid=" + AppInfoUtil.getString("oaid_", ""));
        // PhoneState defaults to false, so when nothing is stored the phone state is passed as
        // false.
        BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState", false));
        BFYMethod.report(this, "");

        // 初始化广点通和头条SDK
        BFYAdMethod.initAd(this, getResources().getString(com.qq.e.R.string.app_name) + "_android",
                false, BFYConfig.getOtherParamsForKey("adJson", ""), false);

        // When ads are shown, the timer polls every 500 ms for up to 10 s until the ad SDK reports
        // it is initialised, shows the splash ad once and cancels; the ad callback or the end of
        // the timer then navigates. Otherwise navigation follows after 1000 ms.
        if (CommonUtil.isShowAd()) {
            timer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long l) {
                    if (!BFYAdMethod.isNotInitAd()) {
                        if (BFYAdMethod.isTTInit()) {
                            if (timer != null) {
                                // topOn is true for VIP users or when BFYConfig.getTenseCity() is
                                // set, and is passed on to AdUtil.showSplashAd.
                                boolean topOn = CommonUtil.isVip() || BFYConfig.getTenseCity();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AdUtil.showSplashAd(SplashActivity.this, container, topOn, new AdConfig.SplashCallBack() {
                                            @Override
                                            public void skipNextPager() {
                                                skipToNextPage(SplashActivity.this);
                                            }
                                        });
                                    }
                                });
                                timer.cancel();
                            }

                            timer = null;
                        }
                    }
                }

                @Override
                public void onFinish() {
                    skipToNextPage(SplashActivity.this);
                }
            };
            timer.start();
        } else {
            new Handler().postDelayed(this::navigateToNextPage,1000);
        }
    }

    /**
     * Static twin of navigateToNextPage with the same choice of target: watch-only first, then the
     * guide on first run (recording the start date and clearing is_form_my_hobby), else the main
     * screen. hasJump turns repeat calls into no-ops.
     */
    public static void skipToNextPage(SplashActivity activity) {
        if (!activity.hasJump) {
            activity.hasJump = true;
            Intent intent;
            if (app.instance.isOnlyWatch) {
                intent = new Intent(activity, OnlyWatchActivity.class);
            } else if (PreferenceUtil.getBoolean("is_first", true)) {
                PreferenceUtil.put("start_use", activity.dateFormat.format(new Date()));
                PreferenceUtil.put("is_form_my_hobby", false);
                intent = new Intent(activity, GuideActivity.class);
            } else {
                intent = new Intent(activity, MainActivity.class);
            }
            activity.startActivity(intent);
            activity.finish();
        }
    }

    // 不可点击返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public final void navigateToNextPage() {
        if (hasJump) return;
        hasJump = true;
        if (app.instance.isOnlyWatch) {
            startActivity(new Intent(this, OnlyWatchActivity.class));
            finish();
            return;
        }
        Intent intent;
        if (PreferenceUtil.getBoolean("is_first", true)) {
            PreferenceUtil.put("start_use", dateFormat.format(new Date()));
            PreferenceUtil.put("is_form_my_hobby", false);
            intent = new Intent(this, GuideActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Returns if the views were already unbound.
        if (container == null) return;
        if (requestCode == 1315) {// 获取手机状态
            // Only the phone-state result is checked. initDeviceAndConfig continues whether or
            // not anything was granted, and also when the request was interrupted and the
            // arrays are empty.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                PreferenceUtil.put("PhoneState", true);
            }

            initDeviceAndConfig();
        }
    }

}
