/*
 * Butter Knife view binding for MineItemViewHolder: the constructor looks up the four row views by
 * id and stores them in the holder's fields, and unbind clears them.
 */
package com.alvovik.taskdaily.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvovik.taskdaily.R;

public class TargetMineAdapter$MineItemViewHolder_ViewBinding implements Unbinder {
  private TargetMineAdapter.MineItemViewHolder target;

  @UiThread
  public TargetMineAdapter$MineItemViewHolder_ViewBinding(
      TargetMineAdapter.MineItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvOverTarget = Utils.findRequiredViewAsType(source, R.id.tv_over_target, "field 'tvOverTarget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetMineAdapter.MineItemViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvOverTarget = null;
  }
}
