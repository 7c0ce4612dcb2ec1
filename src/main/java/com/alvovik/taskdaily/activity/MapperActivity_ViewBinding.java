/*
 * Stores MapperActivity's two row layouts in its fields and clears them again in unbind. It
 * attaches no listeners, because the activity sets its own click handlers.
 */
package com.alvovik.taskdaily.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvovik.taskdaily.R;

public class MapperActivity_ViewBinding implements Unbinder {
  private MapperActivity target;

  @UiThread
  public MapperActivity_ViewBinding(MapperActivity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapperActivity_ViewBinding(MapperActivity target, View source) {
    this.target = target;

    // This throws if either id is missing or its view is not a LinearLayout.
    target.llMapper = Utils.findRequiredViewAsType(source, R.id.ll_mapper, "field 'llMapper'", LinearLayout.class);
    target.llBeMapper = Utils.findRequiredViewAsType(source, R.id.ll_be_mapper, "field 'llBeMapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapperActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMapper = null;
    target.llBeMapper = null;
  }
}
