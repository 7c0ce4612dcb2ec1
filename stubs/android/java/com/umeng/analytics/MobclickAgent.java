// Stand-in for the Umeng analytics SDK (no registry serves it): records nothing remotely. It
// logs page resume/pause locally with the time spent on the page, once UMConfigure.init ran.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode {AUTO, MANUAL}

    private static final String TAG = "MobclickAgent";
    private static PageMode pageMode = PageMode.AUTO;
    private static final Map<String, Long> resumedAt = new HashMap<>();

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
        Log.i(TAG, "page collection mode " + mode);
    }

    public static void onResume(Context context) {
        if (!UMConfigure.isInit()) {
            Log.w(TAG, "onResume before UMConfigure.init, ignored");
            return;
        }
        resumedAt.put(context.getClass().getName(), SystemClock.elapsedRealtime());
        Log.i(TAG, "resume " + context.getClass().getSimpleName() + " (" + pageMode + ")");
    }

    public static void onPause(Context context) {
        Long start = resumedAt.remove(context.getClass().getName());
        if (start == null) {
            return;
        }
        Log.i(TAG, "pause " + context.getClass().getSimpleName() + " after "
                + (SystemClock.elapsedRealtime() - start) + " ms (" + pageMode + ")");
    }
}
