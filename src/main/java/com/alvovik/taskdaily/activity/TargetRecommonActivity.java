/*
 * Shows a two-column grid of recommended targets loaded by a TargetRecPresent created in onCreate;
 * the presenter returns the data through setTargetList, which replaces the adapter's list and
 * refreshes the grid. A span-size lookup lets add-button rows take both columns, and an item
 * decoration pads ordinary items according to the column they sit in. The presenter is disposed in
 * onDestroy.
 */
package com.alvovik.taskdaily.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.adapter.TargetRecListAdapter;
import com.alvovik.taskdaily.bean.TargetSquareListBean;
import com.alvovik.taskdaily.interactor.TargetRecView;
import com.alvovik.taskdaily.present.TargetRecPresent;

@Route(path = "/target/recommend")
public class TargetRecommonActivity extends BaseActivity implements TargetRecView {

    private TargetRecPresent present;

    private RecyclerView recyclerView;
    private TargetRecListAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_target_recomon;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setTitle("新建目标");

        // Created before getRecList is called so the presenter has this view to report to.
        present = new TargetRecPresent(this);

        recyclerView = findViewById(R.id.recycler_view);
        adapter = new TargetRecListAdapter(this);

        // Span count 2: a span size of 1 puts two items in a row, a span size of 2 fills the row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Both the span lookup and the decoration ask the adapter for the view type, so
                // they depend on the adapter's current list for that position.
                int viewType = adapter.getItemViewType(position);
                // the add button fills the whole row
                if (viewType == TargetRecListAdapter.TYPE_ADD_BTN) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Keeps the grid to one decoration, so item offsets are never added twice.
        if(recyclerView.getItemDecorationCount() <= 0){
            recyclerView.addItemDecoration(new MyItemDecoration());
        }

        // The request is made after the adapter is attached, so the later notifyDataSetChanged
        // redraws a grid that is already bound.
        present.getRecList();
    }

    @Override
    public void setTargetList(TargetSquareListBean bean) {
        // The whole list is swapped and every row rebinds; there is no per-item change notice.
        adapter.setList(bean.getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Inner class so it can reach the activity's adapter and getResources.
     */
    class MyItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // spanIndex 0 is the left column, any other value the right.
            int spanIndex = params.getSpanIndex();
            int viewType = adapter.getItemViewType(position);
            // two-column items get spacing depending on their column
            if(viewType == TargetRecListAdapter.TYPE_ITEM){
                // The outer edge of each card gets space_30px and the inner edge space_15px, so
                // the middle gap is two space_15px offsets; rows of other types get no offset at
                // all.
                if(spanIndex == 0){
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_15px);
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_30px);
                }else{
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_15px);
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_30px);
                }
                outRect.top = getResources().getDimensionPixelOffset(R.dimen.space_20px);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (present != null) {
            present.dispose();
        }
    }
}
