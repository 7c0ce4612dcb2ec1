/*
 * Form that sends a new and a current phone number to UserSetPresent, which answers through the
 * UserSetView callbacks. onCreate binds this view to the presenter, wires the form and then asks
 * for the user info, which comes back in setUserData. A successful update comes back in
 * setChangeSuc, which closes the screen. onDestroy disposes the presenter.
 */
package com.alvovik.taskdaily.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.BaseRespBean;
import com.alvovik.taskdaily.bean.UserBean;
import com.alvovik.taskdaily.interactor.UserSetView;
import com.alvovik.taskdaily.present.UserSetPresent;

import javax.inject.Inject;

/**
 * Change-phone form: the new phone and the current one. The current phone is prefilled from the
 * user info.
 */
public class ChangePhoneActivity extends BaseActivity implements UserSetView {
    @Inject
    UserSetPresent present;

    private EditText etNewPhone;
    private EditText etOldPhone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("更换手机号");
        // Must come before getUserInfo below, or the user-info answer has no view to call back.
        present.setView(this);
        etNewPhone = findViewById(R.id.et_new_phone);
        etOldPhone = findViewById(R.id.et_old_phone);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> submit());
        present.getUserInfo();
    }

    private void submit() {
        // Both values are trimmed, so a field holding only spaces counts as empty and is rejected
        // below.
        String newPhone = etNewPhone.getText().toString().trim();
        String oldPhone = etOldPhone.getText().toString().trim();
        if (TextUtils.isEmpty(newPhone)) {
            showToast("请输入新手机号");
            return;
        }
        if (TextUtils.isEmpty(oldPhone)) {
            showToast("请输入原手机号");
            return;
        }
        // The new phone is passed first and the old one second. Swapping the arguments swaps the
        // numbers sent.
        present.updatePhone(newPhone, oldPhone);
    }

    @Override
    public void setUserData(UserBean userBean) {
        // Fills the current phone only if the user has not typed one yet.
        if (userBean != null && TextUtils.isEmpty(etOldPhone.getText())) {
            etOldPhone.setText(userBean.getPhone());
        }
    }

    @Override
    public void setChangeSuc() {
        showToast("修改成功");
        finish();
    }

    /**
     * This screen uploads nothing, so this callback never fires.
     */
    @Override
    public void uploadSuccess(BaseRespBean baseRespBean) {
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Sets the @Inject present field. onCreate dereferences that field, so skipping this
        // leaves it null there.
        getViewComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where present was never injected.
        if (present != null) {
            present.dispose();
        }
    }
}
