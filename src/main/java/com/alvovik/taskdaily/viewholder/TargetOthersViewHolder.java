/*
 * Binds a target item's icon, tint, title and description into a row. The public constructor uses
 * vh_target_others, while the package-private one lets a subclass supply its own layout with the
 * same three view ids. bindData clamps the bean's icon and colour positions against the
 * CommonConstants lists before handing them to ToolUtils.setImageRes, then sets the two texts.
 */
package com.alvovik.taskdaily.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.TargetItemBean;
import com.alvovik.taskdaily.common.CommonConstants;
import com.alvovik.taskdaily.utils.ToolUtils;

/**
 * A public target of another user: tinted icon, title and description.
 */
public class TargetOthersViewHolder extends BaseViewHolder {
    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvDesc;

    public TargetOthersViewHolder(Context context, ViewGroup parent) {
        this(context, parent, R.layout.vh_target_others);
    }

    /**
     * Package-private so that the recommended-target holder can reuse these lookups with its own
     * layout. Any layout passed here must contain iv_icon, tv_title and tv_desc.
     */
    TargetOthersViewHolder(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        super(context, parent, layoutId);
        ivIcon = itemView.findViewById(R.id.iv_icon);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDesc = itemView.findViewById(R.id.tv_desc);
    }

    /**
     * A null bean returns early and leaves the previous content in place.
     */
    public void bindData(TargetItemBean bean) {
        if (bean == null) {
            return;
        }
        // Positions outside the icon and colour lists fall back to the first entry.
        ToolUtils.setImageRes(itemView.getContext(), ivIcon,
                inRange(bean.getIconPosition(), CommonConstants.ICON_IMAGE_LIST.length),
                inRange(bean.getColorPosition(), CommonConstants.ICON_COLOR_LIST.length));
        tvTitle.setText(bean.getTitle());
        tvDesc.setText(bean.getDesc());
    }

    /**
     * Clamps an index for an array of the given size. For size 5, position 3 stays 3, while -1 or
     * 5 become 0; with size 0 every position maps to 0.
     */
    private static int inRange(int position, int size) {
        return position >= 0 && position < size ? position : 0;
    }
}
