/*
 * Receives HMS push callbacks and only logs them: the message's string form when it arrives, and
 * each new push token.
 */
package com.alvovik.taskdaily.receiver;

import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class TaskHmsMessageService extends HmsMessageService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("RemoteMessage:", remoteMessage.toString());
    }


    @Override
    public void onNewToken(String token) {
        Log.e("newToken:", token);
    }
}
