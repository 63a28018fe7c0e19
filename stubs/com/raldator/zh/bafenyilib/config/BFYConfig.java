// Stand-in for the maker's SDK (com.raldator.zh.bafenyilib), which no registry serves. There is no
// server: the remote params, the update version and the "tense city" answer are read from the local
// preferences file "bfy_remote_params", which a tester can fill; with nothing stored, the caller's
// default, no update and a false answer.
package com.raldator.zh.bafenyilib.config;

import android.app.Application;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public class BFYConfig {
    public static String appVersionCode = "0";

    public static void init(String appName, String packageName, String appId, String appSecret, String versionName,
                            String versionCode, String channel, String oaid, Application application) {
        appVersionCode = versionCode;
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        return PreferenceUtil.preferences("bfy_remote_params").getString(key, defValue);
    }

    /** With no update version stored, the app's own version code: no update. */
    public static String getUpdateVersion() {
        return getOtherParamsForKey("updateVersion", appVersionCode);
    }

    public static String getAppVersionCode() {
        return appVersionCode;
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }

    public static boolean getTenseCity() {
        return PreferenceUtil.preferences("bfy_remote_params").getBoolean("tenseCity", false);
    }
}
