/*
 * Shows a 25-minute countdown as mm:ss, updated each second, and closes the screen when it ends;
 * the cancel control goes to FocusCancelListener. onTick derives both the shown seconds and
 * focusTime from the milliseconds left. onDestroy cancels the timer so that no tick reaches a
 * closed screen.
 */
package com.raldator.dailyremindertocheckin_android;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.dailyreminder.checkin.app.R;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;

import app.reminder.ui.FocusCancelListener;

/**
 * Counts a focus session down each second. focusTime is the number of seconds left in which
 * cancelling is free; it counts down to zero.
 */
public class FocusActivity extends BaseActivity {
    public static final int FOCUS_SECONDS = 25 * 60;
    public static final int FREE_CANCEL_SECONDS = 10;

    public int focusTime = FREE_CANCEL_SECONDS;
    public TextView tv_time;
    public CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_time = findViewById(R.id.tv_time);
        showTime(FOCUS_SECONDS);
        setClickListeners(new int[]{R.id.tv_cancel}, new FocusCancelListener(this));
        timer = new CountDownTimer(FOCUS_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 1,499,400 ms left gives (1,499,400 + 999) / 1000 = 1500 s, shown as
                // 25:00 rather than 24:59.
                int secondsLeft = (int) ((millisUntilFinished + 999) / 1000);
                // The seconds gone by are taken from the free window. After 3 s this gives 10 - 3
                // = 7, and from 10 s on it stays 0.
                focusTime = Math.max(0, FREE_CANCEL_SECONDS - (FOCUS_SECONDS - secondsLeft));
                showTime(secondsLeft);
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        timer.start();
    }

    public void showTime(int seconds) {
        tv_time.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
