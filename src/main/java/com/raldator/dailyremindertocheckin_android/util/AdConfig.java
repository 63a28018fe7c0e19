/*
 * Holds the splash-ad callback type: AdUtil calls skipNextPager when it skips the ad and when the
 * ad SDK calls back.
 */
package com.raldator.dailyremindertocheckin_android.util;

public class AdConfig {

    public interface SplashCallBack {
        void skipNextPager();
    }
}
