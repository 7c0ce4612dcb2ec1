/*
 * Lists the user's own targets as icon, title, description and an action label, and opens the
 * /target/result screen when a row is tapped. It reuses BaseRecyclerAdapter but turns the footer
 * off whenever setList is called. Each row's icon comes from two indices stored on the bean, one
 * into ICON_IMAGE_LIST and one into ICON_COLOR_LIST, and status 1 switches the row to its finished
 * style.
 */
package com.alvovik.taskdaily.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.TargetItemBean;
import com.alvovik.taskdaily.common.CommonConstants;
import com.alvovik.taskdaily.utils.UiHelper;
import com.alvovik.taskdaily.viewholder.BaseViewHolder;

import java.util.List;

public class TargetMineAdapter extends BaseRecyclerAdapter {
    private List<TargetItemBean> list;

    public TargetMineAdapter(Context context) {
        super(context);
    }

    public void setList(List<TargetItemBean> list) {
        this.list = list;
        // With the footer off, getItemCount equals the list size and loadMoreData is never
        // triggered.
        setUseFooter(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCustomViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MineItemViewHolder(context, parent);
    }

    @Override
    public void onBindCustomViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MineItemViewHolder h = (MineItemViewHolder) holder;
        h.bindData(list.get(position));
    }

    @Override
    public int getCustomItemCount() {
        return list == null ? 0 : list.size();
    }

    class MineItemViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_over_target)
        TextView tvOverTarget;

        public MineItemViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.vh_target_item_mine);
            // Fills the @BindView fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(TargetItemBean bean) {
            if (bean == null) {
                return;
            }
            // Both bean positions index the shared constant arrays, so they must stay within those
            // arrays' lengths.
            int iconColorRes = CommonConstants.ICON_COLOR_LIST[bean.getColorPosition()];
            VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat
                    .create(context.getResources(), CommonConstants.ICON_IMAGE_LIST[bean.getIconPosition()], context.getTheme());
            vectorDrawableCompat.setTint(ContextCompat.getColor(context, iconColorRes));
            ivIcon.setImageDrawable(vectorDrawableCompat);

            tvTitle.setText(bean.getTitle());
            int shape;
            // Status 1 shows the finished style: the r4_d8d8d8 badge and a day count equal to the
            // number of historyTime entries, so 12 entries gives 12. Any other status shows the
            // bean's own description and the r2_over_btn badge.
            if (bean.getStatus() == 1) {
                tvOverTarget.setText("已完成");
                shape = R.drawable.r4_d8d8d8;
                tvDesc.setText(String.format("已坚持%s天", bean.getHistoryTime().size()));
                tvDesc.setTextColor(ContextCompat.getColor(context, R.color.fill_color_02));
                tvOverTarget.setTextColor(ContextCompat.getColor(context, R.color.crop__button_text));
                tvOverTarget.setBackground(ContextCompat.getDrawable(context, shape));
            } else {
                tvOverTarget.setText("去打卡");
                shape = R.drawable.r2_over_btn;
                tvDesc.setText(bean.getDesc());
                tvDesc.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
                tvOverTarget.setTextColor(ContextCompat.getColor(context, R.color.white));
                tvOverTarget.setBackground(ContextCompat.getDrawable(context, shape));
            }
            // The bean travels as a Serializable extra under bundle_target_item, so TargetItemBean
            // must implement Serializable.
            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_target_item", bean);
                UiHelper.startActivity(context, "/target/result", bundle);
            });
        }
    }
}
