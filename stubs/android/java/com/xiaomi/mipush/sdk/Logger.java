// Stand-in for the Xiaomi MiPush SDK (no registry serves it): holds the app's LoggerInterface;
// every log line of the push stand-in goes to it, or to logcat while none is set.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {

    static final String TAG = "MiPush";

    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
        if (newLogger != null) {
            newLogger.setTag(TAG);
        }
        log("logger set for " + context.getPackageName());
    }

    static void log(String content) {
        LoggerInterface current = logger;
        if (current != null) {
            current.log(content);
        } else {
            Log.d(TAG, content);
        }
    }
}
