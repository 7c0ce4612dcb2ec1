/*
 * Routes navigation requests: external URLs open through a VIEW intent, and other paths go through
 * ARouter. Non-http routes are debounced by the static lastUri and lastJumpTime. A main-looper
 * Handler resets them 500ms after the latest jump, so a repeat of the same route within that
 * window is dropped.
 */
package com.alvovik.taskdaily.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvovik.taskdaily.TaskApp;

public class UiHelper {

    /**
     * Bound to the app's main looper, so the reset always runs on the main thread.
     */
    private static Handler handler = new MyHandler(TaskApp.getInstance().getMainLooper());
    private static String lastUri = "";
    private static long lastJumpTime;

    /**
     * 跳转到内部的页面
     */
    public static void jumpToWebView(String uri, Bundle bundle) {

        ARouter.getInstance().build(uri)
                .with(bundle)
                .navigation();

    }

    public static void jumpToOutsideWeb(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK lets the browser start even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 跳转到内部
     */
    public static void startActivity(Context context, String uri) {
        startActivity(context, uri, null);
    }

    /**
     * 跳转到内部
     */
    public static void startActivity(Context context, String uri, Bundle bundle) {
        if (TextUtils.isEmpty(uri)) return;
        try {
            // Strings starting with "http" go to ARouter through jumpToWebView and skip the
            // debounce.
            if (uri.startsWith("http")) {
                jumpToWebView(uri, bundle);
            } else {
                // Example: route "/a" at time t, then again at t+300 is dropped; at t+600 the
                // reset has run and it proceeds. A different route is never dropped.
                if (!TextUtils.isEmpty(lastUri) && lastUri.equals(uri) && System.currentTimeMillis() - lastJumpTime < 500) {
                    return;
                }
                ARouter.getInstance().build(uri)
                        .with(bundle)
                        .navigation();
                Log.d("startUrl", uri);
                lastUri = uri;
                lastJumpTime = System.currentTimeMillis();
                // Clears lastUri and lastJumpTime 500ms after the last jump; the message of an
                // earlier jump is removed first, so it cannot clear the newer state early.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 500);
            }

        } catch (Exception e) {
            // Navigation failures are logged and not rethrown.
            Log.e("startActivity", e.toString());
        }
    }

    public static class MyHandler extends Handler {
        public MyHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Clearing both fields ends the debounce window for the last route.
            lastJumpTime = 0;
            lastUri = "";
        }
    }

}
