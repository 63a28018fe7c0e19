/*
 * Base of the app's screens. onCreate sets the layout from getLayoutId, binds the views and starts
 * the immersion bar, and only then calls initData, so subclasses can find their views there.
 * Screens send MessageEvents with postUpdate, and onMessageEvent passes the ones it receives to
 * throttledClickListener when that is set. onDestroy unregisters from EventBus if registered and
 * unbinds the views.
 */
package com.raldator.dailyremindertocheckin_android.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Sets the layout, binds the views, sets up the immersion bar and then calls initData. Events
 * posted on EventBus reach throttledClickListener once the activity registers itself.
 */
public abstract class BaseActivity extends SwipeBackActivity {
    /**
     * Static, so every screen shares one 500 ms window.
     */
    public static long lastClickTime;

    public ImmersionBar mImmersionBar;
    public ThrottledClickListener throttledClickListener;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // Called last, after the content view and the bar exist.
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The check is needed because not every screen registers with EventBus.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }

    /** True for a click less than 500 ms after the last one that counted. */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // Clicks at 1000 and 1300 ms: the second is fast and leaves lastClickTime at 1000. A third
        // at 1600 counts, because 600 ms have passed.
        if (now - lastClickTime < 500) return true;
        lastClickTime = now;
        return false;
    }

    /**
     * Each id has to be in the current layout, since the listener is set on what findViewById
     * returns.
     */
    public void setClickListeners(int[] ids, ThrottledClickListener listener) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    public void postUpdate(int message) {
        EventBus.getDefault().post(new MessageEvent(message));
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (throttledClickListener != null) throttledClickListener.onMessageEvent(event);
    }

    public interface ThrottledClickListener extends View.OnClickListener {
        @Override
        default void onClick(View view) {
        }

        default void onMessageEvent(MessageEvent event) {
        }
    }
}
