package app.reminder.ui;

import com.bfy.adlibrary.BFYAdMethod;
import com.raldator.dailyremindertocheckin_android.MainActivity;

/** The main screen's full-screen video ad: the screen stays as it is when the ad closes. */
public class MainAdCallback implements BFYAdMethod.AdCallback {
    public final MainActivity activity;

    public MainAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClose() {
    }
}
