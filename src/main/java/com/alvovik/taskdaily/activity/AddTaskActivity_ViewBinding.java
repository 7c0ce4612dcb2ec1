/*
 * Connects AddTaskActivity to its layout. The constructor looks up the five text views by id and
 * stores them in the activity's fields, then gives the four rows click listeners that forward to
 * the activity's onClick. Each row view is kept so that unbind can detach its listener. unbind
 * clears both the fields and the listeners and may run only once.
 */
package com.alvovik.taskdaily.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvovik.taskdaily.R;

public class AddTaskActivity_ViewBinding implements Unbinder {
  private AddTaskActivity target;

  private View rlGroup;

  private View rlLevel;

  private View rlStartTime;

  private View rlEndTime;

  @UiThread
  public AddTaskActivity_ViewBinding(AddTaskActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTaskActivity_ViewBinding(final AddTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested type, and the
    // quoted field name appears in the message.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupLevel = Utils.findRequiredViewAsType(source, R.id.tv_group_level, "field 'tvGroupLevel'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_group, "method 'onClick'");
    rlGroup = view;
    // The debouncing listener drops a click that follows too soon after another, so a fast double
    // tap on a row calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_level, "method 'onClick'");
    rlLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onClick'");
    rlStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onClick'");
    rlEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTaskActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvGroupName = null;
    target.tvGroupLevel = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Removing the listeners stops the rows from calling onClick on an activity whose fields were
    // just cleared.
    rlGroup.setOnClickListener(null);
    rlGroup = null;
    rlLevel.setOnClickListener(null);
    rlLevel = null;
    rlStartTime.setOnClickListener(null);
    rlStartTime = null;
    rlEndTime.setOnClickListener(null);
    rlEndTime = null;
  }
}
