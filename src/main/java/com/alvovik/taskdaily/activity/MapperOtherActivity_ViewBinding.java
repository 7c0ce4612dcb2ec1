/*
 * Connects MapperOtherActivity's view fields to its layout and routes taps on the invite text to
 * onViewClicked. The constructor finds each view by id under the root, casts it to the field's
 * type and assigns it. unbind clears those fields and the listener, and it may run only once.
 */
package com.alvovik.taskdaily.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvovik.taskdaily.R;

public class MapperOtherActivity_ViewBinding implements Unbinder {
  private MapperOtherActivity target;

  private View tvInviteView;

  @UiThread
  public MapperOtherActivity_ViewBinding(MapperOtherActivity target) {
    // With only the activity given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapperOtherActivity_ViewBinding(final MapperOtherActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or has the wrong type; the quoted text names the
    // field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvNoFinish = Utils.findRequiredViewAsType(source, R.id.tv_no_finish, "field 'tvNoFinish'", TextView.class);
    target.tvDelayTotal = Utils.findRequiredViewAsType(source, R.id.tv_delay_total, "field 'tvDelayTotal'", TextView.class);
    target.tvDelayFormat = Utils.findRequiredViewAsType(source, R.id.tv_delay_format, "field 'tvDelayFormat'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvFinished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'tvFinished'", TextView.class);
    target.tvFuture = Utils.findRequiredViewAsType(source, R.id.tv_future, "field 'tvFuture'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // tv_invite has no field on the activity, so only a click listener is attached and the view is
    // kept solely so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
    tvInviteView = view;
    // The debouncing listener ignores a repeat tap that comes before the first is handled, so a
    // double tap opens one share chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapperOtherActivity target = this.target;
    // A second unbind fails here, because the first nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvNoFinish = null;
    target.tvDelayTotal = null;
    target.tvDelayFormat = null;
    target.tvTotal = null;
    target.tvToday = null;
    target.tvFinished = null;
    target.tvFuture = null;
    target.llInfo = null;
    target.llEmpty = null;

    // Clearing the listener drops its reference to the activity.
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
  }
}
