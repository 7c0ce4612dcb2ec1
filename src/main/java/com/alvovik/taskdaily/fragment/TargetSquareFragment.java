/*
 * Shows one list of shared targets, in a two-column grid when built with isOffice true and in a
 * single column otherwise. getInstance stores the flag in the argument bundle. init reads it back,
 * picks the layout manager, passes the flag to the adapter and asks the presenter once for that
 * list, and setDataView fills the adapter. There is no shared instance and no pull-to-refresh.
 */
package com.alvovik.taskdaily.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.TaskApp;
import com.alvovik.taskdaily.adapter.TargetListAdapter;
import com.alvovik.taskdaily.bean.TargetSquareListBean;
import com.alvovik.taskdaily.domain.dagger.component.DaggerViewComponent;
import com.alvovik.taskdaily.domain.dagger.module.ApiModule;
import com.alvovik.taskdaily.interactor.TargetSqureListView;
import com.alvovik.taskdaily.present.TargetSquareListPresent;

import javax.inject.Inject;

public class TargetSquareFragment extends BaseViewFragment implements TargetSqureListView {
    private RecyclerView recyclerView;
    private TargetListAdapter adapter;
    /**
     * Argument key written by getInstance and read back in init.
     */
    private static final String IS_OFFICE = "isOffice";
    private boolean isOffice;
    @Inject
    TargetSquareListPresent present;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerViewComponent.builder().apiModule(new ApiModule()).appComponent(TaskApp.getInstance().getAppComponent())
                .build().inject(this);
        present.setView(this);
    }

    @Override
    void init() {
        // Without arguments, isOffice keeps its default of false, which gives the single-column
        // list.
        if (getArguments() != null) {
            isOffice = getArguments().getBoolean(IS_OFFICE);
        }
        recyclerView = rootView.findViewById(R.id.recycler_view);
        if (isOffice) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        adapter = new TargetListAdapter(getContext(), isOffice);
        recyclerView.setAdapter(adapter);
        present.getSquareList(isOffice);
    }


    @Override
    public void setDataView(TargetSquareListBean targetSquareListBean) {
        // A null answer or a null list is ignored, leaving whatever the adapter already shows.
        if (targetSquareListBean == null || targetSquareListBean.getList() == null) {
            return;
        }
        adapter.setList(targetSquareListBean.getList());
        // The answer is the whole list, so its footer reads the end text.
        adapter.setEnd(true);
        adapter.notifyDataSetChanged();

    }
    /**
     * Makes a new fragment on every call; the flag goes in the arguments rather than a field, so
     * it survives when the system recreates the fragment.
     */
    public static TargetSquareFragment getInstance(boolean isOffice){
        TargetSquareFragment targetSquareFragment=new TargetSquareFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean(IS_OFFICE,isOffice);
        targetSquareFragment.setArguments(bundle);
        return  targetSquareFragment;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(present!=null){
            present.dispose();
        }
    }

    @Override
    int getLayoutResId() {
        return R.layout.fragment_target_square;
    }
}
