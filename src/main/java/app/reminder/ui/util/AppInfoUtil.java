/*
 * Thin static wrappers: the app's name, package, version name and code come from AppUtils, and
 * string values are read and written by key through PreferenceUtil.
 */
package app.reminder.ui.util;

import com.blankj.utilcode.util.AppUtils;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

/** The app's own name and version, and its stored values. */
public class AppInfoUtil {

    public static String getAppName() {
        return AppUtils.getAppName();
    }

    public static String getPackageName() {
        return AppUtils.getAppPackageName();
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    /**
     * defValue is handed to PreferenceUtil as the value to fall back on.
     */
    public static String getString(String key, String defValue) {
        return PreferenceUtil.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        PreferenceUtil.put(key, value);
    }
}
