/*
 * Connects the profile screen's fields and click handlers to its layout. The constructor looks up
 * three views and four clickable rows by id. It throws if any required view is missing, and routes
 * every click through a debouncing listener into onViewClicked. unbind clears the fields and
 * listeners and can run only once.
 */
package com.alvovik.taskdaily.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvovik.taskdaily.R;

public class UserInfoSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind uses that to detect a second call.
   */
  private UserInfoSettingActivity target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View viewLlAvatar;
  private View viewLlNickName;
  private View viewLlPassword;
  private View viewTvLogout;

  @UiThread
  public UserInfoSettingActivity_ViewBinding(UserInfoSettingActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoSettingActivity_ViewBinding(final UserInfoSettingActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onViewClicked'");
    viewLlAvatar = view;
    // DebouncingOnClickListener ignores a second click that comes right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "method 'onViewClicked'");
    viewLlNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "method 'onViewClicked'");
    viewLlPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewTvLogout = view;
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
    UserInfoSettingActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvPhone = null;
    target.tvUserName = null;

    viewLlAvatar.setOnClickListener(null);
    viewLlAvatar = null;
    viewLlNickName.setOnClickListener(null);
    viewLlNickName = null;
    viewLlPassword.setOnClickListener(null);
    viewLlPassword = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
  }
}
