// Stand-in for the Huawei HMS Push SDK (no registry serves it): getToken makes a random token on
// this device the first time per app id and scope, keeps it in SharedPreferences, and announces a
// new token to the app's HmsMessageService. No Huawei server is contacted.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;

import java.io.IOException;
import java.util.UUID;

public class HmsInstanceId {

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws IOException {
        if (TextUtils.isEmpty(appId)) {
            throw new IOException("appId is empty");
        }
        SharedPreferences prefs = context.getSharedPreferences("hms_stand_in", Context.MODE_PRIVATE);
        String key = "token_" + appId + "_" + scope;
        String token = prefs.getString(key, null);
        if (token != null) {
            return token;
        }
        token = UUID.randomUUID().toString().replace("-", "");
        if (!prefs.edit().putString(key, token).commit()) {
            throw new IOException("token could not be stored");
        }
        Intent intent = new Intent(HmsMessageService.ACTION_MESSAGING_EVENT)
                .setPackage(context.getPackageName())
                .putExtra("message_type", "new_token")
                .putExtra("token", token);
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            // A background start can be refused; the token is still returned to the caller.
            Log.w("HmsInstanceId", "new token not delivered to the service", e);
        }
        return token;
    }
}
