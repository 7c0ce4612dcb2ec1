/*
 * Shows an add button at position 0 followed by one row per target, with the footer turned off.
 * getCustomItemCount builds a position-to-type map in viewTypeCache and a position-to-bean map in
 * sparseArray once, then caches the total in count. setList resets count to -1, so the next call
 * rebuilds both maps.
 */
package com.alvovik.taskdaily.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvovik.taskdaily.bean.TargetItemBean;
import com.alvovik.taskdaily.viewholder.TargetAddBtnViewHolder;
import com.alvovik.taskdaily.viewholder.TargetRecommonViewHolder;

import java.util.List;

public class TargetRecListAdapter extends BaseRecyclerAdapter {
    /**
     * Offsets from TYPE_FOOTER keep these types apart from the footer type and from the default 0.
     */
    public static final int TYPE_ADD_BTN = TYPE_FOOTER + 2;
    public static final int TYPE_ITEM = TYPE_FOOTER + 1;

    private List<TargetItemBean> list;
    private SparseArray<TargetItemBean> sparseArray = new SparseArray<>();
    /**
     * -1 marks the maps as stale and in need of a rebuild.
     */
    private int count = -1;

    public TargetRecListAdapter(Context context) {
        super(context);
        setUseFooter(false);
    }

    public void setList(List<TargetItemBean> list) {
        count = -1;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCustomViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD_BTN) {
            return new TargetAddBtnViewHolder(context, parent);
        } else if (viewType == TYPE_ITEM) {
            return new TargetRecommonViewHolder(context, parent);
        }
        return null;
    }

    @Override
    public void onBindCustomViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add button needs no data, so only item rows are bound.
        if(viewTypeCache.get(position)== TYPE_ITEM){
            TargetRecommonViewHolder h = (TargetRecommonViewHolder) holder;
           // sparseArray is keyed by adapter position, so position 1 holds list element 0.
           h.bindData(sparseArray.get(position));
        }
    }

    @Override
    public int getCustomItemCount() {
        // 首位为添加按钮，其后依次为列表项
        if(count <0){
            count = 0;
            // Clearing first drops entries left from a longer previous list. With 3 targets,
            // position 0 is the add button, positions 1 to 3 are items, and count ends at 4.
            viewTypeCache.clear();
            sparseArray.clear();
            viewTypeCache.put(count, TYPE_ADD_BTN);
            count++;
            if(list!=null){
                for(TargetItemBean bean:list){
                    viewTypeCache.put(count, TYPE_ITEM);
                    sparseArray.put(count,bean);
                    count++;
                }
            }
        }
        return count;
    }
}
