package com.raldator.dailyremindertocheckin_android.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import io.realm.Realm;

/**
 * The application. onCreate starts what every screen needs; initAfterAgree opens the habit store
 * once the user has agreed to the notice.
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
    }

    public void initAfterAgree() {
        Realm.init(this);
    }
}
