package com.raldator.dailyremindertocheckin_android.util;

import android.app.Activity;
import android.view.ViewGroup;

import com.bfy.adlibrary.BFYAdMethod;

public class AdUtil {

    /** With topOn (paid, or a city without ads) no ad is asked for and the next page follows at once. */
    public static void showSplashAd(Activity activity, ViewGroup container, boolean topOn, AdConfig.SplashCallBack callBack) {
        if (topOn) {
            callBack.skipNextPager();
        } else {
            BFYAdMethod.showSplashAd(activity, container, callBack::skipNextPager);
        }
    }
}
