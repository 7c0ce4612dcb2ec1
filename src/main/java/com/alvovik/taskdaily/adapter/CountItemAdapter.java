/*
 * Binds a caller-owned list of CountItemBean objects one-to-one to CountItemViewHolder rows,
 * leaving all drawing to the holder's setData.
 */
package com.alvovik.taskdaily.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvovik.taskdaily.bean.CountItemBean;
import com.alvovik.taskdaily.viewholder.CountItemViewHolder;

import java.util.List;

public class CountItemAdapter extends RecyclerView.Adapter<CountItemViewHolder> {
  private Context context;
  private List<CountItemBean> countItems;

  public CountItemAdapter(Context context, List<CountItemBean> countItems) {
    this.context = context;
    // Kept by reference, so later changes to the list show once the caller notifies the adapter.
    this.countItems = countItems;
  }

  @NonNull
  @Override
  public CountItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new CountItemViewHolder(context, parent);
  }

  @Override
  public void onBindViewHolder(@NonNull CountItemViewHolder holder, int position) {
    holder.setData(countItems.get(position));
  }

  @Override
  public int getItemCount() {
    // A null list shows as empty.
    return countItems == null ? 0 : countItems.size();
  }
}
