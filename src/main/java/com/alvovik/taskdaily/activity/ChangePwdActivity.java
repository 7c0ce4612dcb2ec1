/*
 * Form that checks an old password and a new one typed twice, then sends the old and new values to
 * UserSetPresent. onCreate binds this view to the presenter and wires the confirm button. No data
 * is loaded first. A successful change arrives in setChangeSuc, which closes the screen, and
 * onDestroy disposes the presenter.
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
 * Change-password form: the old password and the new one typed twice.
 */
public class ChangePwdActivity extends BaseActivity implements UserSetView {
    @Inject
    UserSetPresent present;

    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etConfirmPwd;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改密码");
        // Binds this view so that setChangeSuc can be called back after updatePwd.
        present.setView(this);
        etOldPwd = findViewById(R.id.et_old_pwd);
        etNewPwd = findViewById(R.id.et_new_pwd);
        etConfirmPwd = findViewById(R.id.et_confirm_pwd);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Unlike the phone form, these values are not trimmed, so spaces are kept as typed and
        // count as content.
        String oldPwd = etOldPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            showToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            showToast("请再次输入新密码");
            return;
        }
        // Runs only after all three fields are non-empty. An exact, case-sensitive match is
        // required, so "abc" and "abc " differ.
        if (!newPwd.equals(confirmPwd)) {
            showToast("两次输入的密码不一致");
            return;
        }
        // The confirm value is not sent. It only served the match check above.
        present.updatePwd(oldPwd, newPwd);
    }

    @Override
    public void setChangeSuc() {
        showToast("修改成功");
        finish();
    }

    /**
     * This screen requests no user info and uploads nothing, so these two callbacks never fire.
     */
    @Override
    public void setUserData(UserBean userBean) {
    }

    @Override
    public void uploadSuccess(BaseRespBean baseRespBean) {
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Sets the @Inject present field that onCreate dereferences right away.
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
