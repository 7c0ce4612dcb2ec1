/*
 * Registration screen that checks the phone, password and confirmation fields locally and only
 * then hands phone and password to an injected UserRegisterPresent. The presenter reports a
 * successful registration back through registerSuccess, which closes this screen. The presenter is
 * used in onCreate, so it must already be injected by then through initializeInjector; onDestroy
 * disposes it. The login row simply closes the screen without registering.
 */
package com.alvovik.taskdaily.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.interactor.UserRegisterView;
import com.alvovik.taskdaily.present.UserRegisterPresent;

import javax.inject.Inject;

@Route(path = "/register/index")
public class RegisterActivity extends BaseActivity implements UserRegisterView {

    @Inject
    UserRegisterPresent present;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.register));
        // Links the presenter to this view so its result callback reaches registerSuccess.
        present.setRegisterView(this);
    }

    @Override
    public void registerSuccess() {
        // The toast tells the user registration worked and to log in; finish then leaves this
        // screen.
        showToast("注册成功，请登录");
        finish();
    }

    @OnClick({R.id.ll_login, R.id.tv_register})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.ll_login:
                finish();
                break;
            case R.id.tv_register:
                // Inputs are trimmed, so a field holding only spaces counts as empty below.
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String passwordConfirm = etPasswordConfirm.getText().toString().trim();
                // Checks run in this order and stop at the first failure with one toast: empty
                // phone, empty password, empty confirmation, then mismatch; for example "abc" and
                // "abd" pass the first three and stop at the mismatch.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入账号");
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(passwordConfirm)) {
                    showToast("请输入确认密码");
                    return;
                }
                if (!password.equals(passwordConfirm)) {
                    showToast("两次输入密码不匹配");
                    return;
                }
                // Only the password goes to the presenter; the confirmation served only the local
                // check.
                present.register(phone, password);
                break;
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        getViewComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's work only when one was injected.
        if (present != null) {
            present.dispose();
        }
    }
}
