/*
 * Wires TargetResultActivity's eleven view fields and four click targets. The constructor finds
 * each required view by id, stores it in the activity, and gives iv_pre, iv_next, tv_set and
 * tv_share a DebouncingOnClickListener that forwards to onViewClicked. The clickable views are
 * also kept in this object so unbind can remove their listeners after clearing the activity's
 * fields.
 */
package com.alvovik.taskdaily.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.ui.SlideVerView;

public class TargetResultActivity_ViewBinding implements Unbinder {
    private TargetResultActivity target;

    /**
     * Kept only so unbind can detach their listeners; the activity itself has no fields for these
     * views.
     */
    private View viewIvPre;
    private View viewIvNext;
    private View viewTvSet;
    private View viewTvShare;

    @UiThread
    public TargetResultActivity_ViewBinding(TargetResultActivity target) {
        // The one-argument form searches the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TargetResultActivity_ViewBinding(final TargetResultActivity target, View source) {
        this.target = target;

        // One local reused for each of the four clickable views in turn.
        View view;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.slideLock = Utils.findRequiredViewAsType(source, R.id.slide_lock, "field 'slideLock'", SlideVerView.class);
        target.llSlideView = Utils.findRequiredViewAsType(source, R.id.ll_slide_view, "field 'llSlideView'", LinearLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.llCalender = Utils.findRequiredViewAsType(source, R.id.ll_calender, "field 'llCalender'", LinearLayout.class);
        target.ivTopImage = Utils.findRequiredViewAsType(source, R.id.iv_top_image, "field 'ivTopImage'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        // For method bindings the error message names onViewClicked, which needs this view.
        view = Utils.findRequiredView(source, R.id.iv_pre, "method 'onViewClicked'");
        viewIvPre = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding, so one quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
        viewIvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
        viewTvSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        viewTvShare = view;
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
        TargetResultActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slideLock = null;
        target.llSlideView = null;
        target.ivIcon = null;
        target.tvTarget = null;
        target.calendarView = null;
        target.llCalender = null;
        target.ivTopImage = null;
        target.tvTime = null;
        target.tvCount = null;
        target.tvDate = null;
        target.llMore = null;

        // Removing the listeners drops their captured reference to the activity; the view fields
        // are then nulled.
        viewIvPre.setOnClickListener(null);
        viewIvPre = null;
        viewIvNext.setOnClickListener(null);
        viewIvNext = null;
        viewTvSet.setOnClickListener(null);
        viewTvSet = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
    }
}
