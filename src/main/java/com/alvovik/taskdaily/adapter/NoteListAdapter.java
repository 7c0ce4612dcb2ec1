package com.alvovik.taskdaily.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.activity.NoteDetailActivity;
import com.alvovik.taskdaily.bean.NoteItemBean;
import com.alvovik.taskdaily.utils.TimeUtils;
import com.alvovik.taskdaily.viewholder.BaseViewHolder;

/**
 * Grid of the notes in one group: title, the start of the content and the last change date.
 * A tap opens the note in NoteDetailActivity.
 */
public class NoteListAdapter extends BaseListAdapter<NoteItemBean> {

    public NoteListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCustomViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoteViewHolder(context, parent);
    }

    @Override
    public void onBindCustomViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NoteItemBean bean = list.get(position);
        NoteViewHolder h = (NoteViewHolder) holder;
        h.tvTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? "无标题" : bean.getTitle());
        // The layout limits the content to a few lines, which shows it as an excerpt.
        h.tvContent.setText(bean.getContent());
        h.tvTime.setText(bean.getTime() > 0 ? TimeUtils.stampToNum(bean.getTime()) : "");
        h.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, NoteDetailActivity.class);
            // "bundle_note_id" marks an existing note; the group id goes where the create path
            // puts it.
            intent.putExtra("bundle_note_id", bean.getId());
            intent.putExtra("bundle_note_item_id", bean.getGroupId());
            context.startActivity(intent);
        });
    }

    class NoteViewHolder extends BaseViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;

        NoteViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.vh_note_item);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
