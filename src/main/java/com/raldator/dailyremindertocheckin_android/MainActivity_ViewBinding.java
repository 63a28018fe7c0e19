/*
 * Binds MainActivity's view fields from the inflated layout and clears them again on unbind.
 */
package com.raldator.dailyremindertocheckin_android;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dailyreminder.checkin.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or has the wrong type, so each id here
    // must exist in the layout with that class.
    target.rtl_main = Utils.findRequiredViewAsType(source, R.id.rtl_main, "field 'rtl_main'", RelativeLayout.class);
    // 仅校验 flt_main 存在
    FrameLayout flt_main = Utils.findRequiredViewAsType(source, R.id.flt_main, "field 'flt_main'", FrameLayout.class);
    target.tv_check_in = Utils.findRequiredViewAsType(source, R.id.tv_check_in, "field 'tv_check_in'", TextView.class);
    target.tv_my_habby = Utils.findRequiredViewAsType(source, R.id.tv_my_habby, "field 'tv_my_habby'", TextView.class);
    target.tv_focus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    target.rtl_tips_pass = Utils.findRequiredViewAsType(source, R.id.rtl_tips_pass, "field 'rtl_tips_pass'", RelativeLayout.class);
    target.rtl_tips = Utils.findRequiredViewAsType(source, R.id.rtl_tips, "field 'rtl_tips'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtl_main = null;
    target.tv_check_in = null;
    target.tv_my_habby = null;
    target.tv_focus = null;
    target.tv_setting = null;
    target.iv_point = null;
    target.iv_new_update = null;
    target.rtl_tips_pass = null;
    target.rtl_tips = null;
  }
}
