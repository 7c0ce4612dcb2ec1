/*
 * Binds TaskTipDialog's annotated fields to views by id and clears them again. The one-argument
 * constructor uses the dialog window's decor view as the search root, so the content view must
 * already be set. Each lookup fails at once if the view is missing or of another type, naming the
 * field in the message. unbind nulls every field and refuses a second call.
 */
package com.alvovik.taskdaily.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvovik.taskdaily.R;

public class TaskTipDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private TaskTipDialog target;

  @UiThread
  public TaskTipDialog_ViewBinding(TaskTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskTipDialog_ViewBinding(TaskTipDialog target, View source) {
    this.target = target;

    // The description string is used only in the error raised when the id is absent or the view
    // has a different type.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDelayFormat = Utils.findRequiredViewAsType(source, R.id.tv_delay_format, "field 'tvDelayFormat'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvFinished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'tvFinished'", TextView.class);
    target.tvFuture = Utils.findRequiredViewAsType(source, R.id.tv_future, "field 'tvFuture'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvNoFinish = Utils.findRequiredViewAsType(source, R.id.tv_no_finish, "field 'tvNoFinish'", TextView.class);
    target.tvDelayTotal = Utils.findRequiredViewAsType(source, R.id.tv_delay_total, "field 'tvDelayTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskTipDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvDelayFormat = null;
    target.tvTotal = null;
    target.tvToday = null;
    target.tvFinished = null;
    target.tvFuture = null;
    target.tvClose = null;
    target.llMain = null;
    target.tvNoFinish = null;
    target.tvDelayTotal = null;
  }
}
