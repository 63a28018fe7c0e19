package com.raldator.dailyremindertocheckin_android.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bfy.adlibrary.BFYAdMethod;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.BFYMethodListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CommonUtil {

    /** Asks the maker's SDK for its remote params, then calls back. */
    public static void initDaHangHaiParams(BFYMethodListener.IParamsCallback callback) {
        BFYMethod.getParams(callback);
    }

    /** Ads are shown only once the ad SDK is ready. */
    public static boolean isShowAd() {
        return !BFYAdMethod.isNotInitAd();
    }

    /** There is no billing service here: the user is never paid. */
    public static boolean isVip() {
        return false;
    }

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** Writes the bitmap as a PNG to Pictures/name on the SD card and tells the media scanner. */
    public static void saveFile(Bitmap bitmap, String name, Context context) throws IOException {
        File file = new File(getSDCardPath() + "/Pictures/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
