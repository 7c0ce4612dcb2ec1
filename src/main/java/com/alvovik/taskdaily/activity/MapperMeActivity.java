/*
 * Shows the current user's supervisor link. With nobody bound it shows a phone-number form; once
 * bound it shows that person's avatar and name, an on/off switch and an unbind action. onCreate
 * hands itself to the injected presenter, wires the switch and requests the bind info, and the
 * presenter answers through setBindUser, which picks the visible panel. Bind, unbind and switch
 * requests each end in a success callback that requests the bind info again, so the screen is
 * redrawn from the server's answer rather than from local state.
 */
package com.alvovik.taskdaily.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.UserBean;
import com.alvovik.taskdaily.bean.resp.MapperBindResp;
import com.alvovik.taskdaily.interactor.MapperMeView;
import com.alvovik.taskdaily.present.MapperMePresent;
import com.alvovik.taskdaily.ui.NoticeDialog;

import javax.inject.Inject;

@Route(path = "/mapper/me")
public class MapperMeActivity extends BaseActivity implements MapperMeView {
    @Inject
    MapperMePresent present;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    @BindView(R.id.switch_compat)
    SwitchCompat switchCompat;
    @BindView(R.id.ll_change_bind)
    LinearLayout llChangeBind;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.ll_bind)
    LinearLayout llBind;
    // Set while the switch is updated from server data, so the listener does not fire a request
    private boolean isEnableSwitch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before getBindInfo so the presenter has a view to deliver setBindUser to.
        present.setView(this);
        setTitle("监督我的人");
        // A user toggle sends 1 for on and 0 for off. The listener also fires when setChecked
        // changes the state from code, which is why the guard flag is checked first.
        this.switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!this.isEnableSwitch) {
                present.powerSwitch(isChecked ? 1 : 0);
            }
        });
        present.getBindInfo();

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
            // The null check skips disposal if the field was never injected.
            this.present.dispose();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mapper_bind;
    }

    @OnClick({R.id.tv_unbind, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unbind:
                showNoticeDialog();

                break;
            case R.id.tv_bind:
                String phone = etPhone.getText().toString();
                // TextUtils.isEmpty is true only for null or zero length, so text of just spaces
                // passes this check and reaches the dialog.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入对方手机号");
                    return;
                }
                showBindNotice(phone);

                break;
            default:
                break;
        }
    }

    private void showNoticeDialog() {
        NoticeDialog noticeDialog = new NoticeDialog(this);
        noticeDialog.setDialogInfo("确定解绑？", "",
                new NoticeDialog.NoticeDialogListener() {
                    @Override
                    public void onCancel() {
                        noticeDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // The server call is made only on confirm; cancel closes the dialog
                        // without a request.
                        present.unbind();
                        noticeDialog.dismiss();
                    }
                });
        noticeDialog.show();
    }

    private void showBindNotice(final String phone) {
        NoticeDialog noticeDialog = new NoticeDialog(this);
        noticeDialog.setDialogInfo("确定绑定账号-" + phone, "",
                new NoticeDialog.NoticeDialogListener() {
                    @Override
                    public void onCancel() {
                        noticeDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // phone is the text captured when the bind button was pressed, so edits
                        // made while the dialog is open are not used.
                        present.bindPhone(phone);
                        noticeDialog.dismiss();
                    }
                });
        noticeDialog.show();

    }

    @Override
    public void setBindUser(MapperBindResp resp) {
        // A null response leaves both panels as they were.
        if (resp == null) {
            return;
        }
        UserBean userBean = resp.getUserBean();
        // Only an isOpen of exactly 1 means on; 0, 2 or any other value shows the switch off.
        boolean enable = resp.getIsOpen() == 1;
        // With no bound user the switch is left untouched, since its panel is hidden.
        if (userBean == null) {
            llBind.setVisibility(View.VISIBLE);
            llChangeBind.setVisibility(View.GONE);
        } else {
            llBind.setVisibility(View.GONE);
            llChangeBind.setVisibility(View.VISIBLE);
            Glide.with(this).load(userBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(this.ivAvatar);
            tvUsername.setText(userBean.getUserName());
            // The flag is raised around setChecked so the listener does not send the server's own
            // value back as a new switch request. It is cleared right after so that later user
            // taps do send.
            this.isEnableSwitch = true;
            switchCompat.setChecked(enable);
            this.isEnableSwitch = false;
        }

    }

    @Override
    public void setBindSuccess() {
        // Each success re-reads the bind info, so the panels and switch show what the server now
        // holds.
        present.getBindInfo();
    }

    @Override
    public void setSwitchSuccess() {
        present.getBindInfo();
    }

    @Override
    public void setUnBindSuccess() {
        present.getBindInfo();
    }
}
