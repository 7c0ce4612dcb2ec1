/*
 * Footer-backed target list whose row layout is fixed per instance by isOffice, which picks
 * TargetRecommonViewHolder or TargetOthersViewHolder for every row. setList does not notify, so
 * the caller must refresh after it.
 */
package com.alvovik.taskdaily.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvovik.taskdaily.bean.TargetItemBean;
import com.alvovik.taskdaily.viewholder.TargetOthersViewHolder;
import com.alvovik.taskdaily.viewholder.TargetRecommonViewHolder;

import java.util.List;

public class TargetListAdapter extends BaseRecyclerAdapter {
    private List<TargetItemBean>  list;
    /**
     * Set only in the constructor; creation and binding both branch on it, so they always agree on
     * the holder type.
     */
    private boolean              isOffice;

    public TargetListAdapter(Context context, boolean isOffice) {
        super(context);
        this.isOffice = isOffice;
    }

    public void setList(List<TargetItemBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCustomViewHolder(@NonNull ViewGroup parent, int viewType) {
        return isOffice ? new TargetRecommonViewHolder(context,parent) : new TargetOthersViewHolder(context,parent);
    }

    @Override
    public void onBindCustomViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast matches the holder created for the same flag; footer rows never reach this
        // method because the base class binds them.
        if (isOffice){
            TargetRecommonViewHolder h = (TargetRecommonViewHolder) holder;
            h.bindData(list.get(position));
        }else {
            TargetOthersViewHolder h = (TargetOthersViewHolder) holder;
            h.bindData(list.get(position));
        }
    }

    @Override
    public int getCustomItemCount() {
        return list ==null ? 0 : list.size();
    }
}
