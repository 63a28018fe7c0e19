/*
 * A browse-only screen with the introduction layout and one back control; it reads no habit data.
 */
package com.raldator.dailyremindertocheckin_android.only_watch;

import android.content.Intent;
import android.os.Bundle;

import com.dailyreminder.checkin.app.R;
import com.raldator.dailyremindertocheckin_android.SplashActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;

/** Browse only: the app's introduction, and one control back to SplashActivity and its notice. */
public class OnlyWatchActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_only_watch;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts SplashActivity again and finishes this screen, so pressing back on the splash
        // does not return here.
        findViewById(R.id.tv_back).setOnClickListener(v -> {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        });
    }
}
