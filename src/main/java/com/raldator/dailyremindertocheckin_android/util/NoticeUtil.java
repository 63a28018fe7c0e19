/*
 * Two static helpers for a launch screen. The first shows the privacy notice and passes each of
 * its three buttons to one callback of the given DialogClickInterface. The second reports whether
 * every permission in a list is already held.
 */
package com.raldator.dailyremindertocheckin_android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.dailyreminder.checkin.app.R;

public class NoticeUtil {

    /** The privacy notice: agree, only watch, or refuse. It cannot be dismissed otherwise. */
    public static void showNoticeDialog(Activity activity, DialogClickInterface click) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.notice_title)
                .setMessage(R.string.privacy_policy)
                .setCancelable(false)
                .setPositiveButton(R.string.agree, (dialog, which) -> click.onKnow())
                .setNeutralButton(R.string.only_watch, (dialog, which) -> click.onOnlyWatch())
                .setNegativeButton(R.string.refuse, (dialog, which) -> click.onRefused())
                .show();
    }

    /** True when every permission is granted. */
    public static boolean checkPermission(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // The loop stops at the first permission that is not granted. An empty array has
            // nothing to fail, so it returns true.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
