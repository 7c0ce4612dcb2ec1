/*
 * Lets the user set a welcome message and switch it on or off. On create the screen registers with
 * the presenter and asks for launch data, which setLaunchData shows. The switch row appears only
 * once a message has been set. Tapping the text opens an edit dialog that inserts the message when
 * none exists yet and updates it otherwise. Every insert or update result shows a toast and
 * reloads the data, so the screen always shows the saved state.
 */
package com.alvovik.taskdaily.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.ConfigBean;
import com.alvovik.taskdaily.bean.SplashShowBean;
import com.alvovik.taskdaily.interactor.SplashView;
import com.alvovik.taskdaily.present.SplashPresent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 欢迎语设置
 */
@Route(path = "/app/welcomeSet")
public class WelcomeSetActivity extends BaseActivity implements SplashView {
    @BindView(R.id.swith)
    SwitchCompat swith;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @Inject
    SplashPresent present;
    /**
     * True only while setLaunchData sets the switch, so the listener skips that change.
     */
    private boolean isEnableCheck;
    /**
     * The saved message; when empty, the dialog inserts instead of updating.
     */
    private String announce;
    /**
     * One map shared by all requests; it is cleared before each one so no keys from earlier
     * requests are sent.
     */
    Map<String, Object> params = new HashMap<>();
    private boolean isSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        present.setSplashView(this);
        present.getLaunchData();
        tvWelcome = findViewById(R.id.tv_welcome);
    }

    private void showAddName() {
        AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeSetActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_edit_group_name,
                null);
        builder.setView(dialogView);
        final EditText etAnnounce = dialogView.findViewById(R.id.et_name);
        builder.setTitle("设置欢迎语");
        if (!TextUtils.isEmpty(announce)) {
            etAnnounce.setText(announce);
        }
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            String name = etAnnounce.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showToast("请输入");
                return;
            }
            params.clear();
            params.put("announce", name);
            // Example: with announce "hi" the dialog sends updateConfig; with no saved text it
            // sends insertConfig.
            if (!TextUtils.isEmpty(announce)) {
                present.updateConfig(params);
            } else {
                present.insertConfig(params);
            }

        });
        builder.setNegativeButton("取消", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        AlertDialog editDialog = builder.create();
        // Only the buttons close this dialog.
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();
    }

    @Override
    public void setLaunchData(ConfigBean configBean) {
        if (configBean == null) {
            return;
        }
        SplashShowBean bean = configBean.getSplashShowBean();
        if (bean == null) {
            return;
        }
        isEnableCheck = true;
        // On a reload the listener from the previous call is still attached, so the guard stops
        // this change from sending an update.
        swith.setChecked(bean.getIsOpen() == 1);
        isEnableCheck = false;
        if (bean.getIsSet() == 1) {
            rlSwitch.setVisibility(View.VISIBLE);
            announce = bean.getContent();
            // Each call to setLaunchData replaces the previous listener instead of adding another.
            swith.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isEnableCheck) {
                    return;
                }
                params.clear();
                params.put("isOpen", isChecked ? 1 : 0);
                present.updateConfig(params);
            });
        }
        tvWelcome.setOnClickListener(v -> {
            showAddName();
        });

    }

    @Override
    public void updateResult(boolean suc) {
        if (suc) {
            showToast("修改成功");
        } else {
            showToast("修改失败");
        }
        // Reloads whether or not the change worked, so the switch and text match the saved values.
        present.getLaunchData();
    }

    @Override
    public void insertResult(boolean suc) {
        if (suc) {
            showToast("修改成功");
        } else {
            showToast("修改失败");
        }
        present.getLaunchData();
    }


    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        getViewComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_set;
    }
}
