/*
 * Converts dp to pixels with rounding: 3dp at density 2.75 gives 8.25 + 0.5 = 8.75, truncated to
 * 8.
 */
package com.alvovik.taskdaily.utils;

import android.content.Context;

public class DimensUtils {
    public static int dip2px(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5);
    }
}
