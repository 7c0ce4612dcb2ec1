/*
 * Builds GradientDrawable backgrounds; a lazily created singleton keeps the application context
 * for the dp-to-pixel conversion of radii.
 */
package com.alvovik.taskdaily.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ShapeUtils {
    private Context context;

    private static ShapeUtils mShapeUtils;

    public ShapeUtils(Context context) {
        // The application context is stored instead of the caller's, since the instance lives in a
        // static field across screens.
        this.context = context.getApplicationContext();
    }

    public static ShapeUtils getInstance(Context context) {
        if (mShapeUtils == null) {
            mShapeUtils = new ShapeUtils(context);
        }
        return mShapeUtils;
    }

    /**
     * 优惠券的tag背景
     */
    public Drawable couponTagShape(int color, int r) {
        GradientDrawable mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        mGradientDrawable.setCornerRadius(DimensUtils.dip2px(context, r));

        float radius = DimensUtils.dip2px(context, r);
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so this array leaves the top corners rounded and the bottom corners square.
        mGradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius,
                0, 0, 0, 0});

        mGradientDrawable.setColor(color);

        return mGradientDrawable;
    }

}
