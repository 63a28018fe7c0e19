package com.raldator.dailyremindertocheckin_android.util;

import android.content.Context;
import android.provider.Settings;

import app.reminder.ui.oaid.OaidCallback;

/** Gets the device id. No OAID SDK is served, so Android's own id serves. */
public class DeviceIdHelper {
    public final OaidCallback callback;

    public DeviceIdHelper(OaidCallback callback) {
        this.callback = callback;
    }

    public void getDeviceIds(Context context) {
        callback.onIdsValid(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
