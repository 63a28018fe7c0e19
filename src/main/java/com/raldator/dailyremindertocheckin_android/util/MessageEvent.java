package com.raldator.dailyremindertocheckin_android.util;

/**
 * 0 and 9: the habits changed; 3: checked in; 7: a habit's days are all done; 10: the privacy
 * policy was read.
 */
public class MessageEvent {
    public final int message;

    public MessageEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
