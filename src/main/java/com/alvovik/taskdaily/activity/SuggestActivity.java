/*
 * Collects a contact string and feedback text from two input fields and, once both are non-empty,
 * passes them to the injected SuggestPresent. The presenter reports success through insertSuccess,
 * which shows a toast and closes the screen. onCreate uses present right away, so it relies on
 * initializeInjector having filled that field; onDestroy disposes the presenter.
 */
package com.alvovik.taskdaily.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.interactor.SuggestView;
import com.alvovik.taskdaily.present.SuggestPresent;

import javax.inject.Inject;

@Route(path = "/app/suggest")
public class SuggestActivity extends BaseActivity implements SuggestView {

    @Inject
    SuggestPresent present;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle("意见反馈");
        // Registers this activity as the presenter's view so the presenter can call insertSuccess
        // back.
        present.setSuggestView(this);

        tvConfirm.setOnClickListener(view -> insertItem());
    }

    private void insertItem() {
        String phone = etPhone.getText().toString();
        String content = etContent.getText().toString();

        // Phone is checked first and returns early, so only one toast shows at a time and the
        // presenter is reached only when both fields hold text.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("请输入您宝贵意见");
            return;
        }

        present.insert(phone, content);
    }

    @Override
    public void insertSuccess() {
        showToast("提交成功，感谢反馈");
        finish();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Fills the @Inject field present through the view component.
        getViewComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where present was never set, so onDestroy does not throw.
        if (present != null) {
            present.dispose();
        }
    }
}
