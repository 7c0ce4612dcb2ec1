// Stand-in for the Xiaomi MiPush SDK (no registry serves it): no push server is contacted.
// Registration state (app id, a registration id made on this device, alias) is kept in
// SharedPreferences, every step is logged through Logger, and each command result is broadcast
// in this app's package as com.xiaomi.mipush.RECEIVE_MESSAGE so the app's PushMessageReceiver
// gets it (failures go out as com.xiaomi.mipush.ERROR; see PushMessageReceiver for the extras).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class MiPushClient {

    private static final String PREFS = "mipush_stand_in";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = prefs(context);
        String regId = prefs.getString("reg_id", null);
        if (regId == null || !TextUtils.equals(appId, prefs.getString("app_id", null))) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        prefs.edit().putString("app_id", appId).putString("app_key", appKey)
                .putString("reg_id", regId).putBoolean("registered", true).apply();
        Logger.log("registerPush appId=" + appId + " regId=" + regId);
        sendCommandResult(context, PushMessageReceiver.COMMAND_REGISTER, 0L, null, regId);
    }

    public static void unregisterPush(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.getBoolean("registered", false)) {
            Logger.log("unregisterPush: not registered");
            return;
        }
        prefs.edit().clear().apply();
        Logger.log("unregisterPush done");
        sendCommandResult(context, "unregister", 0L, null, null);
    }

    public static void setAlias(Context context, String alias, String category) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.getBoolean("registered", false)) {
            Logger.log("setAlias " + alias + " failed: not registered");
            sendCommandResult(context, "set-alias", 1L, "not registered", alias);
            return;
        }
        prefs.edit().putString("alias", alias).apply();
        Logger.log("setAlias " + alias + " category=" + category);
        sendCommandResult(context, "set-alias", 0L, null, alias);
    }

    private static void sendCommandResult(Context context, String command, long resultCode, String reason, String argument) {
        Intent intent = new Intent(resultCode == 0L
                ? PushMessageReceiver.ACTION_RECEIVE_MESSAGE : PushMessageReceiver.ACTION_ERROR);
        intent.setPackage(context.getPackageName());
        intent.putExtra("command", command);
        intent.putExtra("result_code", resultCode);
        intent.putExtra("reason", reason);
        if (argument != null) {
            intent.putExtra("command_arguments", new String[]{argument});
        }
        context.sendBroadcast(intent);
    }
}
