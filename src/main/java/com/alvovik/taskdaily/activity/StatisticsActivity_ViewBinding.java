/*
 * Binds the three delay texts, the grid list, the refresh layout and the delay container of a
 * StatisticsActivity into its fields when constructed, and sets them back to null on unbind.
 * Binding has no listeners to remove, and unbind may run only once.
 */
package com.alvovik.taskdaily.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvovik.taskdaily.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
  private StatisticsActivity target;

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type, naming the
    // field in the message.
    target.tvDelayText = Utils.findRequiredViewAsType(source, R.id.tv_delay_text, "field 'tvDelayText'", TextView.class);
    target.tvDelayFormat = Utils.findRequiredViewAsType(source, R.id.tv_delay_format, "field 'tvDelayFormat'", TextView.class);
    target.tvDelayDesc = Utils.findRequiredViewAsType(source, R.id.tv_delay_desc, "field 'tvDelayDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rlDelay = Utils.findRequiredViewAsType(source, R.id.rl_delay, "field 'rlDelay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.tvDelayText = null;
    target.tvDelayFormat = null;
    target.tvDelayDesc = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rlDelay = null;
  }
}
