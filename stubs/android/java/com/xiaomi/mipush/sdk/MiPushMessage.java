// Stand-in for the Xiaomi MiPush SDK (no registry serves it): one push message, filled by
// PushMessageReceiver from the extras of a MiPush broadcast.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {

    String messageId;
    String title;
    String description;
    String content;
    String alias;
    boolean notified;

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", title=" + title + ", description=" + description
                + ", content=" + content + ", alias=" + alias + ", notified=" + notified + "}";
    }
}
