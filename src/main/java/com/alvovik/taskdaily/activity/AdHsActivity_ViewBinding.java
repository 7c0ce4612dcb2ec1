/*
 * Butter Knife binding for AdHsActivity. The constructor looks up four views by id in the source
 * view and assigns them to the activity's fields. unbind nulls those fields and the target.
 */
package com.alvovik.taskdaily.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvovik.taskdaily.R;

public class AdHsActivity_ViewBinding implements Unbinder {
  private AdHsActivity target;

  @UiThread
  public AdHsActivity_ViewBinding(AdHsActivity target) {
    // With no source given, the window's decor view is the root that is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdHsActivity_ViewBinding(AdHsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // this field in the message.
    target.myInvitationCode = Utils.findRequiredViewAsType(source, R.id.my_invitation_code, "field 'myInvitationCode'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvCopyInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_copy_invitation_code, "field 'tvCopyInvitationCode'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdHsActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myInvitationCode = null;
    target.viewPager = null;
    target.tvCopyInvitationCode = null;
    target.tvDown = null;
  }
}
