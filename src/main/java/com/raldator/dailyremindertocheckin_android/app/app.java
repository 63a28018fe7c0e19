package com.raldator.dailyremindertocheckin_android.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.crashreport.CrashReport;

import io.realm.Realm;

/**
 * The application. onCreate starts what every screen needs, the habit store among it;
 * initAfterAgree starts crash reporting, which sends data away, once the user has agreed to the
 * notice.
 */
public class app extends Application {
    public static app instance;
    public static boolean isNewUpdate;

    public boolean isOnlyWatch;
    public boolean isApplyInitPermission;
    public boolean isConfigInit;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        Realm.init(this);
    }

    public void initAfterAgree() {
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
    }
}
