// Stand-in for the Xiaomi MiPush SDK (no registry serves it): base receiver for MiPush
// broadcasts. onReceive turns the intent into a MiPushMessage or MiPushCommandMessage and calls
// the matching callback, which the app's receiver overrides.
//
// Actions and extras understood here (MiPushClient sends the same shape):
//   com.xiaomi.mipush.RECEIVE_MESSAGE
//       with "command"  -> command result: onCommandResult, and onReceiveRegisterResult too when
//                          command is "register"; extras "command_arguments" (String[]),
//                          "result_code" (long or int, 0 = success), "reason", "category"
//       without it      -> message: "notified" (boolean) true = onNotificationMessageClicked,
//                          false = onReceivePassThroughMessage; extras "message_id", "title",
//                          "description", "content", "alias"
//   com.xiaomi.mipush.MESSAGE_ARRIVED -> onNotificationMessageArrived (same message extras)
//   com.xiaomi.mipush.ERROR           -> failed command result (result_code defaults to 1)
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    static final String ACTION_ERROR = "com.xiaomi.mipush.ERROR";
    static final String COMMAND_REGISTER = "register";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (ACTION_ERROR.equals(action)) {
            dispatchCommand(context, toCommand(intent, 1L));
        } else if (ACTION_MESSAGE_ARRIVED.equals(action)) {
            MiPushMessage message = toMessage(intent);
            message.notified = true;
            onNotificationMessageArrived(context, message);
        } else if (ACTION_RECEIVE_MESSAGE.equals(action)) {
            if (intent.hasExtra("command")) {
                dispatchCommand(context, toCommand(intent, 0L));
            } else {
                MiPushMessage message = toMessage(intent);
                if (message.notified) {
                    onNotificationMessageClicked(context, message);
                } else {
                    onReceivePassThroughMessage(context, message);
                }
            }
        } else {
            Logger.log("ignored broadcast " + action);
        }
    }

    private void dispatchCommand(Context context, MiPushCommandMessage command) {
        if (COMMAND_REGISTER.equals(command.command)) {
            onReceiveRegisterResult(context, command);
        }
        onCommandResult(context, command);
    }

    private static MiPushMessage toMessage(Intent intent) {
        MiPushMessage message = new MiPushMessage();
        message.messageId = intent.getStringExtra("message_id");
        message.title = intent.getStringExtra("title");
        message.description = intent.getStringExtra("description");
        message.content = intent.getStringExtra("content");
        message.alias = intent.getStringExtra("alias");
        message.notified = intent.getBooleanExtra("notified", false);
        return message;
    }

    private static MiPushCommandMessage toCommand(Intent intent, long defaultCode) {
        MiPushCommandMessage command = new MiPushCommandMessage();
        command.command = intent.getStringExtra("command");
        String[] arguments = intent.getStringArrayExtra("command_arguments");
        if (arguments != null) {
            command.commandArguments.addAll(Arrays.asList(arguments));
        }
        Object code = intent.getExtras() == null ? null : intent.getExtras().get("result_code");
        command.resultCode = code instanceof Number ? ((Number) code).longValue() : defaultCode;
        command.reason = intent.getStringExtra("reason");
        command.category = intent.getStringExtra("category");
        return command;
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Logger.log("pass-through message " + message.messageId);
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Logger.log("notification arrived " + message.messageId);
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Logger.log("notification clicked " + message.messageId);
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Logger.log("command " + message.command + " result " + message.resultCode);
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Logger.log("register result " + message.resultCode + " " + message.commandArguments);
    }
}
