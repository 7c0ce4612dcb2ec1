/*
 * Lists the notes of one note group as a three-column grid with pull-to-refresh and paged loading.
 * The group arrives as a serializable intent extra, and its id keys every presenter request and is
 * passed to the note editor by both create buttons. loadData asks for the first page, answered by
 * setNoteList, which replaces the adapter's items. The adapter's load-more callback asks for rows
 * from startRow, answered by setMoreNoteList, which appends. Both answers copy startRow and the
 * end flag from the response, so the next load-more continues where the last response stopped.
 */
package com.alvovik.taskdaily.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.adapter.NoteListAdapter;
import com.alvovik.taskdaily.bean.NoteGroupItemBean;
import com.alvovik.taskdaily.bean.NoteListBean;
import com.alvovik.taskdaily.interactor.NoteListView;
import com.alvovik.taskdaily.present.NoteListPresent;

import javax.inject.Inject;

@Route(path = "/note/list")
public class NoteListActivity extends BaseActivity implements NoteListView {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Offset for the next load-more request, taken from the latest response; 0 until the first
     * page arrives.
     */
    private int startRow = 0;
    private boolean isEnd;
    private NoteListAdapter adapter;
    private FloatingActionButton floatingActionButton;
    /**
     * The listed group; when the intent lacks it, onCreate stops before the list is set up.
     */
    private NoteGroupItemBean groupItemBean;

    @Inject
    NoteListPresent present;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.tv_create)
    TextView tvCreate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupItemBean = (NoteGroupItemBean) getIntent().getSerializableExtra("bundle_note_group");
        // Without a group there is no id to load by, so the title, presenter view and list are all
        // left unset.
        if (groupItemBean == null) {
            return;
        }
        setTitle(groupItemBean.getGroupName());
        // Registered before initView, whose final loadData needs the presenter to have a view to
        // answer.
        present.setView(this);
        this.initView();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        floatingActionButton = findViewById(R.id.fa_button);
        this.tvEmptyText.setText("笔记本里面没有笔记");
        // Both the empty-state create text and the floating button open NoteDetailActivity with
        // the group id under the same extra key.
        this.tvCreate.setOnClickListener(v -> {
            Intent intent = new Intent(this, NoteDetailActivity.class);
            intent.putExtra("bundle_note_item_id", groupItemBean.getId());
            this.startActivity(intent);
        });
        floatingActionButton.setOnClickListener(view -> {
                    Intent intent = new Intent(this, NoteDetailActivity.class);
                    intent.putExtra("bundle_note_item_id", groupItemBean.getId());
                    this.startActivity(intent);
                }
        );
        // Pull-to-refresh reloads the first page; setNoteList stops the spinner when the answer
        // arrives.
        refreshLayout.setOnRefreshListener(this::loadData);
        // The span count of 3 must match the 3 returned for the footer below, or the footer would
        // not fill its row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new NoteListAdapter(this);
        // Called by the adapter when more items are wanted; the request starts at startRow.
        adapter.setLoadMoreListener(this::loadMore);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                // the load-more footer spans the whole row
                if (NoteListAdapter.TYPE_FOOTER == viewType) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Requests the first page as soon as the list is built.
        this.loadData();
    }

    private void loadData() {
        present.getNoteList(groupItemBean.getId());
    }

    private void loadMore() {
        present.getMoreNoteList(groupItemBean.getId(), startRow);
    }

    @Override
    public void setMoreNoteList(NoteListBean noteList) {
        // Appends the page and moves the offset forward. For example, a response with startRow 40
        // makes the next load-more ask from row 40.
        startRow = noteList.getStartRow();
        isEnd = noteList.isEnd();
        adapter.addList(noteList.getList());
        adapter.setEnd(noteList.isEnd());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also reloads the list, so it is refreshed whenever the screen returns to the
        // front. Without a group, onCreate built no list, so there is nothing to load.
        if (groupItemBean != null) {
            this.loadData();
        }
    }

    @Override
    public void setNoteList(NoteListBean noteList) {
        // A null response changes nothing on screen.
        if (noteList == null) {
            return;
        }
        // A full reload replaces the adapter's items, so a missing or empty list empties it and a
        // deleted last note does not stay listed under the empty view.
        adapter.setList(noteList.getList());
        adapter.setEnd(noteList.isEnd());
        adapter.notifyDataSetChanged();
        // A missing or empty list stops the spinner and shows the empty view.
        if (noteList.getList() == null || noteList.getList().size() == 0) {
            refreshLayout.setRefreshing(false);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        llEmpty.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
        // Paging restarts from this response.
        startRow = noteList.getStartRow();
        isEnd = noteList.isEnd();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        this.getViewComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_note_list;
    }

    /**
     * Sets grid gaps per column. In a three-column row, the outer edge of the left and right
     * columns gets space_30px and every inner edge gets space_15px, so two neighbouring cells are
     * separated by two space_15px offsets. Each non-footer item also gets space_15px above it.
     */
    class MyItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // spanIndex is the item's column in the three-column grid, 0 to 2.
            int spanIndex = layoutParams.getSpanIndex();
            int viewType = adapter.getItemViewType(position);
            // the load-more footer gets no offsets
            if (viewType != NoteListAdapter.TYPE_FOOTER) {
                if (spanIndex == 1) {
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_15px);
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_15px);
                } else if (spanIndex == 0) {
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_30px);
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_15px);
                } else if (spanIndex == 2) {
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_30px);
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_15px);
                }
                outRect.top = getResources().getDimensionPixelOffset(R.dimen.space_15px);
            }
        }
    }
}
