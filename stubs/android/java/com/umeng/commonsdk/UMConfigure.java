// Stand-in for the Umeng common SDK (no registry serves it): init only remembers that analytics
// were set up (and for which device type) and logs it locally; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialized;

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
        Log.i("UMConfigure", "init " + context.getPackageName() + " deviceType=" + deviceType
                + (pushSecret == null ? "" : " with push secret"));
    }

    public static boolean isInit() {
        return initialized;
    }
}
