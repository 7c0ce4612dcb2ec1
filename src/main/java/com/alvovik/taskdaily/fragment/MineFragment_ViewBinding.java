/*
 * Wires MineFragment's layout views to its fields and its click handler, and later undoes that
 * wiring. The constructor looks up each required view in source and stores it in the fragment's
 * field. For every clickable id it also sets a debounced listener that forwards to onViewClicked,
 * and keeps its own reference to that view. unbind clears the fragment's fields and detaches those
 * listeners, after which the binding cannot be used again.
 */
package com.alvovik.taskdaily.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvovik.taskdaily.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks it to refuse a second call.
   */
  private MineFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View llUserInfoView;

  private View tvMessageView;

  private View tvStatisticsView;

  private View tvScheduleView;

  private View tvMallView;

  private View tvAboutUsView;

  private View tvDownHsView;

  private View tvWelcomeView;

  private View tvShareView;

  private View tvSuggestView;

  private View tvRegUserView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each lookup below; each clickable view is copied into its own field before the
    // next lookup overwrites this variable.
    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // For views that are both a field and a click target, the view is found once. castView then
    // checks its type and throws if the layout declares a different widget class.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo' and method 'onViewClicked'");
    target.llUserInfo = Utils.castView(view, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    llUserInfoView = view;
    // DebouncingOnClickListener shares one enabled flag across all of its instances. After a
    // click, any further click on any of these rows is dropped until a runnable posted to the
    // clicked view resets the flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statistics, "field 'tvStatistics' and method 'onViewClicked'");
    target.tvStatistics = Utils.castView(view, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
    tvStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_schedule, "field 'tvSchedule' and method 'onViewClicked'");
    target.tvSchedule = Utils.castView(view, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    tvScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mall, "field 'tvMall' and method 'onViewClicked'");
    target.tvMall = Utils.castView(view, R.id.tv_mall, "field 'tvMall'", TextView.class);
    tvMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onViewClicked'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_hs, "field 'tvDownHs' and method 'onViewClicked'");
    target.tvDownHs = Utils.castView(view, R.id.tv_down_hs, "field 'tvDownHs'", TextView.class);
    tvDownHsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four ids have no field on the fragment; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.tv_welcome, "method 'onViewClicked'");
    tvWelcomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggest, "method 'onViewClicked'");
    tvSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_user, "method 'onViewClicked'");
    tvRegUserView = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment release its widgets along with the destroyed view.
    target.ivAvatar = null;
    target.tvNickName = null;
    target.llTop = null;
    target.llUserInfo = null;
    target.tvMessage = null;
    target.tvStatistics = null;
    target.tvSchedule = null;
    target.tvMall = null;
    target.tvAboutUs = null;
    target.tvDownHs = null;

    // Detaching each listener drops the view's reference to the anonymous class, which holds the
    // fragment.
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvStatisticsView.setOnClickListener(null);
    tvStatisticsView = null;
    tvScheduleView.setOnClickListener(null);
    tvScheduleView = null;
    tvMallView.setOnClickListener(null);
    tvMallView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvDownHsView.setOnClickListener(null);
    tvDownHsView = null;
    tvWelcomeView.setOnClickListener(null);
    tvWelcomeView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvSuggestView.setOnClickListener(null);
    tvSuggestView = null;
    tvRegUserView.setOnClickListener(null);
    tvRegUserView = null;
  }
}
