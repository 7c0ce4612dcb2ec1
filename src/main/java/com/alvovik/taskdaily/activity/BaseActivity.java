/*
 * Shared base for the app's screens. onCreate runs dependency injection, registers a receiver that
 * finishes the activity on the app-exit broadcast, sets the layout a subclass returns, binds its
 * views and looks up the common toolbar views. Subclasses override getLayoutResId,
 * initializeInjector and hasToolBar, then use the toolbar setters and showToast. onResume and
 * onPause report to the Umeng analytics agent, and onDestroy unbinds the views and unregisters the
 * receiver.
 */
package com.alvovik.taskdaily.activity;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.TaskApp;
import com.alvovik.taskdaily.domain.dagger.component.DaggerViewComponent;
import com.alvovik.taskdaily.domain.dagger.component.ViewComponent;
import com.alvovik.taskdaily.domain.dagger.module.ApiModule;
import com.alvovik.taskdaily.interactor.LoadDataView;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity implements LoadDataView {
    private Unbinder unbinder;

    /**
     * Each activity has its own receiver, so a single exit broadcast finishes every open screen
     * built on this class.
     */
    private BaseReceiver receiver;

    protected Toolbar toolbar;
    protected ImageView ivBack;
    protected ImageView ivRightImg;
    protected ImageView ivRightImg2;
    protected TextView tvTitle;
    protected TextView tvRightText;

    /**
     * Zero means no layout: onCreate then sets no content view, binds nothing and looks up no
     * toolbar views.
     */
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Subclasses inject themselves here. It runs before super.onCreate, so no views exist yet.
     */
    protected void initializeInjector() {
    }

    /**
     * setTitle, setRightText and the icon setters read toolbar fields that are filled only when
     * this returns true and a layout is set.
     */
    protected boolean hasToolBar() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, which re-creates restored fragments that already
        // ask the host for its component, and before the layout is set, so injected fields are
        // ready as soon as a subclass returns from super.onCreate.
        initializeInjector();
        super.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter();
        filter.addAction("intent_action_exit_app");
        receiver = new BaseReceiver();
        // The receiver is registered on every create and unregistered in onDestroy, so the two
        // calls stay paired for each instance.
        registerReceiver(receiver, filter);

        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
            // The unbinder stays null when no layout is set, and onDestroy checks for that before
            // unbinding.
            unbinder = ButterKnife.bind(this);
            if (this.hasToolBar()) {
                initToolBar();
            }
        }
    }

    private void initToolBar() {
        toolbar = findViewById(R.id.tool_bar);
        ivBack = findViewById(R.id.toolbar_back);
        ivRightImg = findViewById(R.id.toolbar_right_icon);
        ivRightImg2 = findViewById(R.id.toolbar_right_icon2);
        tvTitle = findViewById(R.id.toolbar_title);
        tvRightText = findViewById(R.id.toolbar_right_text);

        ivBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Empty or null text is ignored without a toast; otherwise the text goes to the clipboard as
     * plain text labelled "task".
     */
    public void copyTextContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("task", content);
        clipboardManager.setPrimaryClip(clip);
        this.showToast("已复制");
    }

    /**
     * Each call builds a new component that combines a fresh ApiModule with the application-wide
     * component.
     */
    protected ViewComponent getViewComponent() {
        return DaggerViewComponent.builder()
                .apiModule(new ApiModule())
                .appComponent(TaskApp.getInstance().getAppComponent())
                .build();
    }

    /**
     * This setter and the ones below need initToolBar to have run.
     */
    protected void setTitle(String title) {
        tvTitle.setText(title);
    }

    protected void setRightText(String text) {
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText(text);
    }

    protected void setRightIcon(int icon) {
        ivRightImg.setVisibility(View.VISIBLE);
        ivRightImg.setImageResource(icon);
    }

    protected void setRightIcon2(int icon) {
        ivRightImg2.setVisibility(View.VISIBLE);
        ivRightImg2.setImageResource(icon);
    }

    /**
     * These are empty hooks, so a subclass shows no loading state unless it overrides them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        // If the custom layout cannot be inflated or filled, the exception is swallowed and the
        // toast keeps the default look with the same message.
        try {
            View toastRoot = LayoutInflater.from(this).inflate(R.layout.base_toast_layout, null);
            TextView tvMessage = toastRoot.findViewById(R.id.tv_toast_message);
            tvMessage.setText(message);
            toast.setView(toastRoot);
        } catch (Exception e) {
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        // This runs on every destroy, matching the registration in onCreate.
        unregisterReceiver(receiver);
    }

    class BaseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared with the same string that LoginActivity broadcasts when the
            // back key is pressed.
            if (intent.getAction() == null) {
                return;
            }

            if (intent.getAction().equals("intent_action_exit_app")) {
                finish();
            }
        }
    }
}
