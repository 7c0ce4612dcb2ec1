/*
 * Binds each NoteGroupItemBean to a title cell and attaches two listeners. A tap routes to the
 * "/note/list" screen with the whole bean in a Bundle. A long press posts a
 * NoteGroupLongClickEvent on the default EventBus instead of handling it here, so the subscriber
 * decides what to do.
 */
package com.alvovik.taskdaily.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.NoteGroupItemBean;
import com.alvovik.taskdaily.bean.event.NoteGroupLongClickEvent;
import com.alvovik.taskdaily.utils.UiHelper;
import com.alvovik.taskdaily.viewholder.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Grid of note groups. A tap opens the group's note list; a long press posts
 * NoteGroupLongClickEvent for NoteFragment's edit menu.
 */
public class NoteGroupAdapter extends BaseListAdapter<NoteGroupItemBean> {

    public NoteGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCustomViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(context, parent);
    }

    @Override
    public void onBindCustomViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions reaching here are item positions only, so they index list directly.
        NoteGroupItemBean bean = list.get(position);
        GroupViewHolder h = (GroupViewHolder) holder;
        h.tvTitle.setText(bean.getGroupName());
        // The lambdas capture this position's bean, and each rebind replaces them, so a recycled
        // cell acts on its new group.
        h.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The bean travels whole as a Serializable under "bundle_note_group". The receiving
            // screen reads it back under that key.
            bundle.putSerializable("bundle_note_group", bean);
            UiHelper.startActivity(context, "/note/list", bundle);
        });
        h.itemView.setOnLongClickListener(v -> {
            EventBus.getDefault().post(new NoteGroupLongClickEvent(bean));
            // Returning true consumes the long press, so a tap is not fired as well.
            return true;
        });
    }

    class GroupViewHolder extends BaseViewHolder {
        TextView tvTitle;

        GroupViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.vh_note_group_item);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
