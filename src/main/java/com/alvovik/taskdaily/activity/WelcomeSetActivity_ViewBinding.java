/*
 * Connects WelcomeSetActivity's switch, switch row and welcome text to its layout, throwing if any
 * is missing. No click handlers are bound here, so unbind only clears the three fields, and a
 * second unbind throws.
 */
package com.alvovik.taskdaily.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvovik.taskdaily.R;

public class WelcomeSetActivity_ViewBinding implements Unbinder {
  private WelcomeSetActivity target;

  @UiThread
  public WelcomeSetActivity_ViewBinding(WelcomeSetActivity target) {
    // Looks the ids up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeSetActivity_ViewBinding(WelcomeSetActivity target, View source) {
    this.target = target;

    target.swith = Utils.findRequiredViewAsType(source, R.id.swith, "field 'swith'", SwitchCompat.class);
    target.rlSwitch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swith = null;
    target.rlSwitch = null;
    target.tvWelcome = null;
  }
}
