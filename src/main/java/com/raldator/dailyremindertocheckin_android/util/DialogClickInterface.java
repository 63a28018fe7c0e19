package com.raldator.dailyremindertocheckin_android.util;

/** The notice dialog's three answers. */
public interface DialogClickInterface {
    void onKnow();

    void onOnlyWatch();

    void onRefused();
}
