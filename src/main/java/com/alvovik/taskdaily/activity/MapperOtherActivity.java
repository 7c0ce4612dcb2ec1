/*
 * Shows statistics for the user this account supervises, or an empty view when there is none, plus
 * an invite button that shares a text link. onCreate asks the injected presenter for the data and
 * passes itself as the view. The presenter answers through setCollectInfo, which switches between
 * the empty and info panels and fills the counters. The presenter is disposed in onDestroy.
 */
package com.alvovik.taskdaily.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.CollectEntity;
import com.alvovik.taskdaily.interactor.MapperOtherView;
import com.alvovik.taskdaily.present.MapperOtherPresent;

import javax.inject.Inject;

@Route(path = "/mapper/other")
public class MapperOtherActivity extends BaseActivity implements MapperOtherView {
    @Inject
    MapperOtherPresent present;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_no_finish)
    TextView tvNoFinish;
    @BindView(R.id.tv_delay_total)
    TextView tvDelayTotal;
    @BindView(R.id.tv_delay_format)
    TextView tvDelayFormat;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_finished)
    TextView tvFinished;
    @BindView(R.id.tv_future)
    TextView tvFuture;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is passed here as the callback target; no separate setView call is made.
        present.getCollectInfo(this);
        setTitle("我监督的人");
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        this.getViewComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.present != null) {
            this.present.dispose();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mapper_for_other;
    }

    @Override
    public void setCollectInfo(CollectEntity collectEntity) {
        // A null result means nobody to show: empty view on, info panel off.
        if (collectEntity == null) {
            llEmpty.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            llInfo.setVisibility(View.VISIBLE);
            Glide.with(this).load(collectEntity.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(this.ivAvatar);
            tvUsername.setText(collectEntity.getUserName());
            // Counters go through String.valueOf because TextView.setText(int) would treat the
            // number as a string resource id.
            tvNoFinish.setText(String.valueOf(collectEntity.getNotFinish()));
            tvDelayTotal.setText(String.valueOf(collectEntity.getDelayTotal()));
            // With a null or empty delay time the formatted line is hidden; otherwise the delay
            // time is inserted into the template.
            if (TextUtils.isEmpty(collectEntity.getDelayTime())) {
                tvDelayFormat.setVisibility(View.GONE);
            } else {
                tvDelayFormat.setText(String.format("总延时时间：%s", collectEntity.getDelayTime()));
            }
            tvToday.setText(String.valueOf(collectEntity.getTodayTotal()));
            tvTotal.setText(String.valueOf(collectEntity.getTotal()));
            tvFinished.setText(String.valueOf(collectEntity.getFinished()));
            tvFuture.setText(String.valueOf(collectEntity.getFutureTotal()));
        }

    }

    @OnClick(R.id.tv_invite)
    public void onViewClicked() {
        // Builds a plain-text ACTION_SEND intent. createChooser shows the app picker every time,
        // even when the user has set a default.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://app.mi.com/details?id=com.alvovik.taskdaily");
        startActivity(Intent.createChooser(shareIntent, "分享"));
    }
}
