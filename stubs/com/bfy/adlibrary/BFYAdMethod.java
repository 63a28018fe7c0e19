// Stand-in for the ad SDK (com.bfy.adlibrary): no ad network is reached, so no ad is ever shown
// and every ad call ends at once with its close callback.
package com.bfy.adlibrary;

import android.app.Activity;
import android.view.ViewGroup;

public class BFYAdMethod {

    public interface AdCallback {
        void onClose();
    }

    public static void initAd(Activity activity, String appName, boolean isDebug, String adJson, boolean isVip) {
    }

    public static boolean isNotInitAd() {
        return true;
    }

    public static boolean isTTInit() {
        return false;
    }

    public static void showSplashAd(Activity activity, ViewGroup container, AdCallback callback) {
        callback.onClose();
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, AdCallback callback) {
        callback.onClose();
    }

    public static void MainShowEyeData(Activity activity) {
    }
}
