/*
 * Launch screen. On first run it shows a privacy dialog that cannot be dismissed except by
 * agreeing; agreement is stored under "is_launch_secret", so later launches go straight to the
 * permission request. After the permission answer the presenter loads launch config, and
 * setLaunchData shows a quote and author, optionally animated, then starts a four-second timer.
 * checkLogin, reached from the timer or at once when no config arrives, opens the login or main
 * route and finishes this screen. onDestroy disposes the presenter, the permission subscription
 * and the timer.
 */
package com.alvovik.taskdaily.activity;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.TaskApp;
import com.alvovik.taskdaily.bean.ConfigBean;
import com.alvovik.taskdaily.bean.SplashShowBean;
import com.alvovik.taskdaily.interactor.SplashView;
import com.alvovik.taskdaily.present.SplashPresent;
import com.alvovik.taskdaily.utils.SharedPreferencesUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashView {
    @Inject
    SplashPresent present;
    private RelativeLayout rlMain;
    private TextView tvTitle;
    private TextView tvAuthor;
    private CountDownTimer countDownTimer;
    /**
     * Subscription to the permission request, kept so onDestroy can dispose it.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, content is laid out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        present.setSplashView(this);
        tvTitle = findViewById(R.id.tv_title);
        rlMain = findViewById(R.id.rl_main);
        tvAuthor = findViewById(R.id.tv_author);
        // The flag is set only by the privacy dialog's save button, so the dialog returns on every
        // launch until the user agrees.
        if (SharedPreferencesUtils.getBoolean("is_launch_secret", false)) {
            reqPermissions();
        } else {
            setPrivacyDialog();
        }
    }

    private void reqPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The granted flag is ignored: launch data is requested whatever the user answered.
        disposable = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        present.getLaunchData();
                    }
                });
    }

    @Override
    public void setLaunchData(ConfigBean bean) {
        // Without config no quote or timer is shown and routing happens immediately.
        if (bean == null) {
            checkLogin();
            return;
        }
        SplashShowBean splashShowBean = bean.getSplashShowBean();
        String content, userName;
        if (splashShowBean != null) {
            content = splashShowBean.getContent();
            userName = splashShowBean.getUserName();
        } else {
            // Missing splash settings are replaced by a default with isOpen 1, so the default
            // quote, credited to the app name, is always animated in.
            splashShowBean = new SplashShowBean();
            splashShowBean.setIsOpen(1);
            content = "\"坚持就是胜利\nCarry On! Come On!\"";
            userName = getString(R.string.app_name);
        }
        // Quote and author are inserted into the format strings from resources.
        tvTitle.setText(String.format(getString(R.string.splash_title_format), content));
        tvAuthor.setText(String.format(getString(R.string.splash_author_format), userName));
        // Only isOpen 1 animates and reveals the text block; any other value skips that, but the
        // timer still starts.
        if (splashShowBean.getIsOpen() == 1) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_text_in);
            rlMain.startAnimation(animation);
            rlMain.setVisibility(View.VISIBLE);
        }
        startView();
    }

    @Override
    public void insertResult(boolean data) {

    }

    @Override
    public void updateResult(boolean data) {

    }

    private void startView() {
        // Runs 4000 ms with 1000 ms ticks that do nothing; only onFinish matters, and it routes
        // onward.
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {}
            @Override
            public void onFinish() {
                checkLogin();
            }
        }.start();
    }

    private void clearTimer() {
        // Cancels and drops the timer; the null check lets both checkLogin and onDestroy call this
        // safely.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (present != null) {
            present.dispose();
        }
        // Disposes the permission subscription if it is still active.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        clearTimer();
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    private void setPrivacyDialog() {
        final Dialog dialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_secret, null);
        TextView tvSave = dialogView.findViewById(R.id.tv_save);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        tvSave.setOnClickListener(v -> {
            // The agreement is saved before permissions are requested, so the dialog is not shown
            // again on the next launch.
            SharedPreferencesUtils.putBoolean("is_launch_secret", true);
            dialog.dismiss();
            reqPermissions();
        });

        // The privacy text resource is formatted with the policy title, parsed as HTML, and given
        // LinkMovementMethod so its links respond to taps.
        tvContent.setText(Html.fromHtml(String.format(getString(R.string.dialog_pricacy_text), "《任务记隐私政策》")));
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Neither an outside touch nor back cancels it, so the save button is the only way past.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns false without reaching super.onKeyDown, so it skips the default
        // handling and does not leave the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void checkLogin() {
        // The timer is stopped first, so routing from the no-config path does not also fire again
        // when the timer ends.
        clearTimer();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (!TaskApp.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/index").navigation();
        } else {
            // For a logged-in user with a saved id, that id is set as the push alias before the
            // main screen opens.
            if (!TextUtils.isEmpty(TaskApp.getInstance().getSavedUserId())) {
                Log.e("userId", TaskApp.getInstance().getSavedUserId());
                MiPushClient.setAlias(getApplicationContext(), TaskApp.getInstance().getSavedUserId(), null);
            }
            ARouter.getInstance().build("/main/index").navigation();
        }
        // Finishing keeps the splash out of the back stack behind the next screen.
        finish();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        getViewComponent().inject(this);
    }
}
