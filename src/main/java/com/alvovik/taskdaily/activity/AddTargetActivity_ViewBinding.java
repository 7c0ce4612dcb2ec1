/*
 * Butter Knife binding for AddTargetActivity. The constructor assigns twelve view fields and puts
 * a debouncing click listener on three views: select icon, select time and save. Each listener
 * forwards to onViewClicked, which switches on the view id. The three clickable views are kept in
 * fields so unbind can detach their listeners after nulling the activity's view fields.
 */
package com.alvovik.taskdaily.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvovik.taskdaily.R;

public class AddTargetActivity_ViewBinding implements Unbinder {
  private AddTargetActivity target;

  private View selectIconView;

  private View selectTimeView;

  private View saveView;

  @UiThread
  public AddTargetActivity_ViewBinding(AddTargetActivity target) {
    // With no source given, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTargetActivity_ViewBinding(final AddTargetActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view before it is stored in its own field.
    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
    target.checkbox5 = Utils.findRequiredViewAsType(source, R.id.checkbox5, "field 'checkbox5'", CheckBox.class);
    target.checkbox6 = Utils.findRequiredViewAsType(source, R.id.checkbox6, "field 'checkbox6'", CheckBox.class);
    target.checkbox7 = Utils.findRequiredViewAsType(source, R.id.checkbox7, "field 'checkbox7'", CheckBox.class);
    target.publicSwitch = Utils.findRequiredViewAsType(source, R.id.public_switch, "field 'publicSwitch'", Switch.class);
    // The description names the handler method, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_select_icon, "method 'onViewClicked'");
    selectIconView = view;
    // Butter Knife's debouncing listener ignores further taps until the main thread re-enables
    // clicks, so a quick double tap on save does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and its id picks the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'onViewClicked'");
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTargetActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etDesc = null;
    target.ivIcon = null;
    target.tvRemindTime = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.checkbox5 = null;
    target.checkbox6 = null;
    target.checkbox7 = null;
    target.publicSwitch = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer reach it once unbound.
    selectIconView.setOnClickListener(null);
    selectIconView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
