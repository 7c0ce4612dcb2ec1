// Stand-in for the Huawei HMS Push SDK (no registry serves it): a received push message, made
// by HmsMessageService from the extras of the intent that started it.
package com.huawei.hms.push;

import android.os.Bundle;

import java.util.TreeMap;

public class RemoteMessage {

    private final TreeMap<String, String> data = new TreeMap<>();

    RemoteMessage(Bundle extras) {
        if (extras != null) {
            for (String key : extras.keySet()) {
                data.put(key, String.valueOf(extras.get(key)));
            }
        }
    }

    @Override
    public String toString() {
        return "RemoteMessage" + data;
    }
}
