/*
 * Lists the user's own targets and shows a banner while the app's notifications are turned off.
 * onCreate builds a view component, injects the presenter and registers this fragment as its view.
 * init wires the list, starts the first load with the refresh spinner on and checks the
 * notification setting, and setDataView receives each answer. Later reloads come from
 * pull-to-refresh and from onResume, which reloads only after a first non-null answer has arrived
 * and rechecks notifications every time. The add text and the floating button both open the
 * "/target/recommend" route.
 */
package com.alvovik.taskdaily.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.TaskApp;
import com.alvovik.taskdaily.adapter.TargetMineAdapter;
import com.alvovik.taskdaily.bean.TargetSquareListBean;
import com.alvovik.taskdaily.domain.dagger.component.DaggerViewComponent;
import com.alvovik.taskdaily.domain.dagger.module.ApiModule;
import com.alvovik.taskdaily.interactor.TargetIndexView;
import com.alvovik.taskdaily.present.TargetIndexListPresent;
import com.alvovik.taskdaily.utils.UiHelper;

import javax.inject.Inject;

public class TargetFragment extends BaseViewFragment implements TargetIndexView {
    /**
     * Shared instance from getInstance, cleared in onDestroy only when this fragment is the one
     * being destroyed.
     */
    private static TargetFragment fragment;
    private RecyclerView recyclerView;
    private TargetMineAdapter adapter;
    private TextView tvAdd;
    private LinearLayout llEmpty;
    private FloatingActionButton faBlutton;
    /**
     * Becomes true on the first non-null answer in setDataView; until then onResume leaves loading
     * to the request that init sends.
     */
    private boolean isDataLoaded;
    @Inject
    TargetIndexListPresent present;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout llNotice;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a new component on every onCreate from a fresh ApiModule and the app's component;
        // the injection must finish before present.setView is called.
        DaggerViewComponent.builder().apiModule(new ApiModule()).appComponent(TaskApp.getInstance().getAppComponent())
                .build().inject(this);
        present.setView(this);
    }

    public static TargetFragment getInstance() {
        if (fragment == null) {
            fragment = new TargetFragment();
        }
        return fragment;
    }

    @Override
    void init() {
        recyclerView=rootView.findViewById(R.id.recycler_view);
        tvAdd=rootView.findViewById(R.id.tv_add_target);
        llEmpty=rootView.findViewById(R.id.ll_empty);
        faBlutton=rootView.findViewById(R.id.fa_button);
        refreshLayout=rootView.findViewById(R.id.refresh_layout);
        adapter=new TargetMineAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // One listener shared by the add text and the floating button, so both lead to the same
        // screen.
        View.OnClickListener onClickListener =(view)->{
            UiHelper.startActivity(getContext(),"/target/recommend");
        };
        tvAdd.setOnClickListener(onClickListener);
        refreshLayout.setOnRefreshListener(() -> {
            present.getTargetList();
        });
        faBlutton.setOnClickListener(onClickListener);
        present.getTargetList();
        // Shows the spinner during the first load; setDataView turns it off, even when the answer
        // is null.
        refreshLayout.setRefreshing(true);
        llNotice = rootView.findViewById(R.id.ll_notice);
        checkNotice();
        llNotice.setOnClickListener(view -> {
            openPushPage();
        });

    }


    /**
     * Runs from init and from every onResume, so if the user turns notifications on in system
     * settings and comes back, the banner is hidden.
     */
    private void checkNotice() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getActivity());
        boolean isOpened = notificationManagerCompat.areNotificationsEnabled();
        if (isOpened) {
            llNotice.setVisibility(View.GONE);
        } else {
            llNotice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 打开推送页面
     */
    private void openPushPage() {
        Intent intent = new Intent();
        // Both branches open the app's notification settings. API 21 to 25 pass the package and
        // uid under app_package and app_uid, and every other level passes only the package under
        // the android.provider.extra.APP_PACKAGE key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getContext().getPackageName());
            intent.putExtra("app_uid", getContext().getApplicationInfo().uid);
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getContext().getPackageName());
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isDataLoaded) {
            present.getTargetList();
        }
        checkNotice();
    }

    @Override
    public void setDataView(TargetSquareListBean targetSquareListBean) {
        refreshLayout.setRefreshing(false);
        // A null answer stops the spinner but leaves the current list and isDataLoaded unchanged.
        if(targetSquareListBean==null){
            return;
        }
        isDataLoaded = true;
        // An empty list also empties the adapter, so a deleted last target does not stay listed
        // under the empty view.
        adapter.setList(targetSquareListBean.getList());
        adapter.notifyDataSetChanged();
        if (targetSquareListBean.getList() == null || targetSquareListBean.getList().size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        llEmpty.setVisibility(View.GONE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance goes with its destroyed activity; the next getInstance makes a new one.
        if (fragment == this) {
            fragment = null;
        }
        if(present!=null){
            // Calls the presenter's dispose once the fragment is destroyed; present is null only
            // if the injection in onCreate never ran.
            present.dispose();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragmnt_target;
    }

}
