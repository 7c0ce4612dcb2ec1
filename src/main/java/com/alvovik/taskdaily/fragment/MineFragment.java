/*
 * Shows the signed-in user's avatar and name above a menu of links to other screens. onCreate
 * registers with EventBus, injects the UserSetPresent through the host's ViewComponent, and gives
 * the fragment to the presenter as its UserDataView. Every onResume then asks the presenter for
 * user info, and setUserData paints a UserBean into the header. getInstance hands out one static
 * instance, which onDestroy drops after unregistering from EventBus and disposing the presenter.
 */
package com.alvovik.taskdaily.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.activity.AboutActivity;
import com.alvovik.taskdaily.activity.MessageActivity;
import com.alvovik.taskdaily.activity.StatisticsActivity;
import com.alvovik.taskdaily.activity.UserInfoSettingActivity;
import com.alvovik.taskdaily.bean.UserBean;
import com.alvovik.taskdaily.domain.dagger.component.ViewComponent;
import com.alvovik.taskdaily.interactor.UserDataView;
import com.alvovik.taskdaily.present.UserSetPresent;
import com.alvovik.taskdaily.utils.TaskHelper;
import com.alvovik.taskdaily.utils.UiHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseViewFragment implements UserDataView {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    @BindView(R.id.tv_schedule)
    TextView tvSchedule;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.tv_down_hs)
    TextView tvDownHs;

    private Unbinder unbinder;

    @Inject
    UserSetPresent present;
    /**
     * Holds the object that getInstance returns between calls.
     */
    private static MineFragment mineFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Must come before the next line, because present stays null until inject fills it.
        getComponent(ViewComponent.class).inject(this);
        present.setUserDataView(this);
    }

    /**
     * Creates the shared fragment on the first call and returns that same object afterwards, until
     * onDestroy clears it.
     */
    public static MineFragment getInstance() {
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        return mineFragment;
    }

    @Override
    int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    void init() {
        unbinder = ButterKnife.bind(this, rootView);
        // Made visible here whatever visibility the layout gives it.
        tvDownHs.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, the header is refreshed each time the fragment
        // returns to the foreground, not only on first display.
        present.getUserInfo();
    }

    /**
     * A null bean leaves the header untouched. The avatar falls back to a fixed default image when
     * the bean's avatar is null or empty. The name falls back to the phone: a bean with userName
     * "" and phone "5551234" shows "5551234". Glide applies a CircleCrop transform so the image is
     * drawn round.
     */
    @Override
    public void setUserData(UserBean bean) {
        String avatar = "http://oss.lanlanlife.com/6d3717ca6c16129018cb9181b7182420_128x128.png";
        if (bean == null) {
            return;
        }
        String phone = bean.getPhone();
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            avatar = bean.getAvatar();
        }
        String nick = TextUtils.isEmpty(bean.getUserName()) ? phone : bean.getUserName();
        Glide.with(this)
                .load(avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivAvatar);
        tvNickName.setText(nick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only once init has run, so a view torn down before then has nothing to
        // unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        present.dispose();
        // The shared instance goes with its destroyed activity; the next getInstance makes a new one.
        if (mineFragment == this) {
            mineFragment = null;
        }
    }

    @Subscribe
    public void onRecive(Object object) {

    }


    /**
     * Every bound row lands here. Most entries open either an explicit activity class or a route
     * path through UiHelper.startActivity, and tv_share hands off to TaskHelper.shareApp. Clicks
     * arrive through the binding's debounced listeners.
     */
    @OnClick({R.id.ll_user_info, R.id.tv_message, R.id.tv_statistics, R.id.tv_schedule, R.id.tv_mall, R.id.tv_about_us, R.id.tv_down_hs, R.id.tv_welcome, R.id.tv_share, R.id.tv_suggest,R.id.tv_reg_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_info:
                startActivity(new Intent(getContext(), UserInfoSettingActivity.class));
                break;
            case R.id.tv_message:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.tv_statistics:
                startActivity(new Intent(getContext(), StatisticsActivity.class));
                break;
            case R.id.tv_about_us:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.tv_down_hs:
                UiHelper.startActivity(getContext(), "/app/extend");
                break;
            case R.id.tv_welcome:
                UiHelper.startActivity(getContext(), "/app/welcomeSet");
                break;
            case R.id.tv_share:
                TaskHelper.shareApp(getContext());
                break;
            case R.id.tv_suggest:
                UiHelper.startActivity(getContext(), "/app/suggest");
                break;
            case R.id.tv_reg_user:
                UiHelper.startActivity(getContext(), "/mapper/index");
                break;
        }
    }
}
