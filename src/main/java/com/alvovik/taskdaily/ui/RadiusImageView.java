/*
 * An image view that, when riv_radius is positive, gets a rounded background of riv_solidColor,
 * which defaults to white. With no radius the background is left alone.
 */
package com.alvovik.taskdaily.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.alvovik.taskdaily.R;

public class RadiusImageView extends AppCompatImageView {

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView);
        // The radius is read as a plain float in dp and converted to pixels by dp2px below.
        float radius = typedArray.getFloat(R.styleable.RadiusImageView_riv_radius, 0);
        int color = typedArray.getColor(R.styleable.RadiusImageView_riv_solidColor, Color.parseColor("#ffffff"));
        typedArray.recycle();

        if (radius > 0) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(dp2px(radius));
            drawable.setColor(color);
            setBackground(drawable);
        }
    }

    private float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    protected int dp2px(float dp) {
        // Rounds to the nearest pixel: 8 dp at density 2.75 is 22 + 0.5 = 22.5, which is cut to
        // 22.
        return (int) (dp * getDensity() + 0.5f);
    }
}
