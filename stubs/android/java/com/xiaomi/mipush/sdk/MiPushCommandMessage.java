// Stand-in for the Xiaomi MiPush SDK (no registry serves it): the result of a push command
// (register, unregister, set-alias), filled by PushMessageReceiver from a MiPush broadcast.
package com.xiaomi.mipush.sdk;

import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage {

    String command;
    List<String> commandArguments = new ArrayList<>();
    long resultCode;
    String reason;
    String category;

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", arguments=" + commandArguments
                + ", resultCode=" + resultCode + ", reason=" + reason + ", category=" + category + "}";
    }
}
