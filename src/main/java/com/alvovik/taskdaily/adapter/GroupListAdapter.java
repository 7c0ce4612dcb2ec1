/*
 * Lists groups by name and forwards taps and long presses to a single OnItemLongClick listener.
 * setList replaces the data and refreshes at once, while setTextSize applies only to rows bound
 * afterwards.
 */
package com.alvovik.taskdaily.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvovik.taskdaily.bean.GroupItemBean;
import com.alvovik.taskdaily.viewholder.GroupItemViewHolder;

import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupItemViewHolder> {
    private Context context;
    private List<GroupItemBean> list;
    private GroupListAdapter.OnItemLongClick listener;
    /**
     * 0 keeps the layout's own title size.
     */
    private int textSize = 0;
    public void setListener(GroupListAdapter.OnItemLongClick listener) {
        this.listener = listener;
    }
    public void setList(List<GroupItemBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 设置标题字号，大于0时生效
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public GroupListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GroupItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupItemViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupItemViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getGroupName());
        // Only positive values are applied; TextView.setTextSize(float) reads the value in sp.
        if (textSize > 0){
            holder.tvTitle.setTextSize(textSize);
        }
        // The lambdas read list at click time, so they use whatever list is current then.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null){
                listener.selectItem(list.get(position));
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            if (listener != null){
                listener.showEdit(list.get(position));
            }
            // Returning true consumes the long press, so a normal click is not fired as well.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();

    }

    /**
     * Receives plain taps through selectItem and long presses through showEdit.
     */
    public interface OnItemLongClick {
        void selectItem(GroupItemBean bean);
        void showEdit(GroupItemBean bean);
    }
}
