package com.alvovik.taskdaily.utils;

import android.content.Context;

public class DensityUtil {
    /**
     * Same conversion as DimensUtils.dip2px, kept under the name the views call.
     */
    public static int dp2px(Context context, int dp) {
        return DimensUtils.dip2px(context, dp);
    }
}
