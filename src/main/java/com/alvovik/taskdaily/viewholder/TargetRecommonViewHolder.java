/*
 * Adds its own layout and a tap action to the other-user target row. bindData reuses the parent's
 * binding, then installs a click listener that opens /target/addTarget with the bean stored in a
 * Bundle under bundle_target_fill_item.
 */
package com.alvovik.taskdaily.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.TargetItemBean;
import com.alvovik.taskdaily.utils.UiHelper;

/**
 * A recommended target card. Tapping it opens the add-target form prefilled with this target.
 */
public class TargetRecommonViewHolder extends TargetOthersViewHolder {

    public TargetRecommonViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_target_recommon);
    }

    @Override
    public void bindData(TargetItemBean bean) {
        super.bindData(bean);
        // The check repeats here because the parent's early return only leaves the parent's
        // method. Without it, a listener carrying a null bean would be installed.
        if (bean == null) {
            return;
        }
        // The listener is replaced on every bind, so a recycled holder opens the form for the bean
        // bound last.
        itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bundle_target_fill_item", bean);
            UiHelper.startActivity(v.getContext(), "/target/addTarget", bundle);
        });
    }
}
