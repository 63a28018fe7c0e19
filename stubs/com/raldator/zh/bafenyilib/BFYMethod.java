// Stand-in for the maker's SDK (com.raldator.zh.bafenyilib), which no registry serves. There is no
// server: answers come from the local store that BFYConfig reads, and reports go nowhere.
package com.raldator.zh.bafenyilib;

import android.app.Activity;

import com.raldator.zh.bafenyilib.config.BFYConfig;

public class BFYMethod {
    public static boolean phoneState;

    /** The remote params are the local store, always readable. */
    public static void getParams(BFYMethodListener.IParamsCallback callback) {
        callback.onResult(true);
    }

    public static void getTenseCity(String appId, String appSecret, String channel, BFYMethodListener.ITenseCityCallback callback) {
        boolean tenseCity = BFYConfig.getTenseCity();
        callback.onShowResult(tenseCity, true, BFYConfig.getOtherParamsForKey("city", ""), "");
    }

    public static void setPhoneState(boolean state) {
        phoneState = state;
    }

    /** No server to report the launch to. */
    public static void report(Activity activity, String event) {
    }
}
