/*
 * Connects MapperMeActivity's view fields and click handlers to its layout. The constructor looks
 * up each view by id under a root view, casts it to the field's type and stores it. It routes taps
 * on the unbind and bind texts to onViewClicked, and unbind reverses all of this once.
 */
package com.alvovik.taskdaily.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvovik.taskdaily.R;

public class MapperMeActivity_ViewBinding implements Unbinder {
  private MapperMeActivity target;

  private View tvUnbindView;

  private View tvBindView;

  @UiThread
  public MapperMeActivity_ViewBinding(MapperMeActivity target) {
    // With only the activity given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapperMeActivity_ViewBinding(final MapperMeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or has the wrong type; the quoted text names the
    // field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'onViewClicked'");
    target.tvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    // Kept so unbind can detach the listener after the activity's fields are cleared.
    tvUnbindView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first is handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'switchCompat'", SwitchCompat.class);
    target.llChangeBind = Utils.findRequiredViewAsType(source, R.id.ll_change_bind, "field 'llChangeBind'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapperMeActivity target = this.target;
    // A second unbind fails here, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvUnbind = null;
    target.switchCompat = null;
    target.llChangeBind = null;
    target.etPhone = null;
    target.tvBind = null;
    target.llBind = null;

    // Removing the listeners drops their references to the activity.
    tvUnbindView.setOnClickListener(null);
    tvUnbindView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
