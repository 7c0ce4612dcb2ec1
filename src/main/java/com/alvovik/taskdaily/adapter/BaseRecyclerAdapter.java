/*
 * Appends one footer row after a subclass's rows and asks for more data when that footer is bound.
 * Subclasses supply their rows through getCustomItemCount, onCreateCustomViewHolder and
 * onBindCustomViewHolder, while this class creates and binds the footer itself. getItemCount
 * records the footer's position in viewTypeCache, and getItemViewType reads every row's type from
 * that same cache, so a subclass needing types other than 0 must fill the cache too. setEnd
 * switches the footer text and stops further load requests.
 */
package com.alvovik.taskdaily.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.viewholder.BaseViewHolder;

/**
 * @describe 列表 Adapter
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {
  /**
   * Footer view type; subclasses such as TargetRecListAdapter derive their own types as offsets
   * from it so they never collide.
   */
  public static final int TYPE_FOOTER = 65537;
  /**
   * Maps adapter position to view type; a position with no entry reads as 0.
   */
  protected SparseIntArray viewTypeCache = new SparseIntArray();
  protected Context context;
  private boolean isEnd;
  private OnLoadMoreListener loadMoreListener;
  private boolean useFooter = true;

  public BaseRecyclerAdapter(Context context) {
    this.context = context;
  }

  public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
    this.loadMoreListener = loadMoreListener;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == TYPE_FOOTER) {
      return new FooterViewHolder(context, parent);
    }
    return onCreateCustomViewHolder(parent, viewType);
  }

  public abstract RecyclerView.ViewHolder onCreateCustomViewHolder(@NonNull ViewGroup parent,
                                                                   int viewType);

  @Override
  public final int getItemViewType(int position) {
    // Final, so every subclass takes its types from viewTypeCache; positions never put into the
    // cache return 0.
    return viewTypeCache.get(position);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (viewTypeCache.get(position) == TYPE_FOOTER && holder instanceof FooterViewHolder) {
      FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
      // With no real rows the footer is hidden, so an empty list never triggers a load.
      if (getCustomItemCount() < 1) {
        footerViewHolder.itemView.setVisibility(View.GONE);
        return;
      }
      footerViewHolder.itemView.setVisibility(View.VISIBLE);
      footerViewHolder.setStatus(isEnd);
      // Binding a visible footer means the end of the list was reached; this repeats on every
      // rebind until setEnd(true) is called.
      if (!isEnd && loadMoreListener != null) {
        loadMoreListener.loadMoreData();
      }
    } else {
      onBindCustomViewHolder(holder, position);
    }
  }

  public abstract void onBindCustomViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

  @Override
  public int getItemCount() {
    int count = getCustomItemCount();
    // With 5 rows the footer is recorded at position 5 and the count becomes 6; with 0 rows no
    // footer entry is added.
    if (count > 0 && isUseFooter()) {
      viewTypeCache.put(count, TYPE_FOOTER);
      count++;
    }
    // A negative subclass count is reported as 0.
    return count < 0 ? 0 : count;
  }

  public abstract int getCustomItemCount();

  public boolean isUseFooter() {
    return useFooter;
  }

  public void setUseFooter(boolean useFooter) {
    this.useFooter = useFooter;
  }

  public void setEnd(boolean end) {
    isEnd = end;
  }

  private class FooterViewHolder extends BaseViewHolder {
    private TextView tvStatus;

    public FooterViewHolder(Context context, ViewGroup viewGroup) {
      super(context, viewGroup, R.layout.vh_footer);
      tvStatus = itemView.findViewById(R.id.tv_status);
    }

    public void setStatus(boolean isEnd) {
      tvStatus.setText(isEnd ? "没有更多了！" : "加载中...");
    }
  }
}
