// Stand-in for the Huawei HMS Push SDK (no registry serves it): base service that receives
// push events as start intents with action com.huawei.push.action.MESSAGING_EVENT. An intent
// with extra "message_type" = "new_token" calls onNewToken(extra "token"); any other intent calls
// onMessageReceived with a RemoteMessage holding all its extras. HmsInstanceId sends the
// new_token event when it creates a token.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class HmsMessageService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.huawei.push.action.MESSAGING_EVENT";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            if ("new_token".equals(intent.getStringExtra("message_type"))) {
                onNewToken(intent.getStringExtra("token"));
            } else {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Events arrive only through startService; binding is not offered. */
    @Override
    public IBinder onBind(Intent intent) {
        Log.d("HmsMessageService", "bind refused: " + intent);
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
        Log.d("HmsMessageService", "message " + message);
    }

    public void onNewToken(String token) {
        Log.d("HmsMessageService", "new token " + token);
    }
}
