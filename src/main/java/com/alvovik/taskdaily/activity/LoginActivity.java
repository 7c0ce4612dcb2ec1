/*
 * Login screen. It checks that the account and password are not empty and passes them to the
 * injected presenter. On loginSuccess it stores the token and user id in the application object,
 * sets the user id as the push alias, opens MainActivity and closes itself. Other taps open the
 * registration or about screen. The back key sends the app-wide exit broadcast instead of going
 * back, so every open BaseActivity finishes, this one included.
 */
package com.alvovik.taskdaily.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvovik.taskdaily.MainActivity;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.TaskApp;
import com.alvovik.taskdaily.bean.UserBean;
import com.alvovik.taskdaily.interactor.UserLoginView;
import com.alvovik.taskdaily.present.UserLoginPresent;
import com.xiaomi.mipush.sdk.MiPushClient;

import javax.inject.Inject;

@Route(path = "/login/index")
public class LoginActivity extends BaseActivity implements UserLoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_agreement)
    TextView tvAgree;
    @Inject
    UserLoginPresent present;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter was injected in BaseActivity.onCreate, so it is ready here.
        present.setLoginView(this);
        setTitle(getString(R.string.login));
        // The back arrow is hidden, so leaving this screen goes through the back-key handler
        // below.
        ivBack.setVisibility(View.GONE);
        // Two names fill the placeholders of the agreement string before it is read as HTML. The
        // movement method makes its links respond to taps.
        tvAgree.setText(Html.fromHtml(String.format(getString(R.string.aggrement), "隐私政策", "注册服务协议")));
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void loginSuccess(UserBean bean) {
        showToast("登录成功");
        // The token and user id are stored before MainActivity starts, so that screen can use
        // them.
        TaskApp.getInstance().setToken(bean.getToken());
        TaskApp.getInstance().setUserId(String.valueOf(bean.getUserId()));
        // The alias is the user id as text, so pushes can be sent to this user.
        MiPushClient.setAlias(getApplicationContext(), String.valueOf(bean.getUserId()), null);//设置别名 （userId），唯一
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick({R.id.tv_login, R.id.ll_register, R.id.ll_helper})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Both inputs are trimmed, so input made only of spaces counts as empty.
                String account = etPhone.getText().toString().trim();
                String pwd = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    showToast("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                present.login(account, pwd);
                break;
            case R.id.ll_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.ll_helper:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        getViewComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (present != null) {
            present.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the default back handling does not run as well.
            // The broadcast finishes this activity through its own BaseReceiver.
            sendBroadcast(new Intent("intent_action_exit_app"));
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
