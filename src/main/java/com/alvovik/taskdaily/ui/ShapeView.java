/*
 * A plain view whose background is a GradientDrawable built from ShapeView attributes: a solid
 * fill or a two-colour linear gradient, rounded corners and a stroke, all sized in dp. The
 * attributes are read once in the constructor, and setSolidColor changes the fill and rebuilds the
 * whole background.
 */
package com.alvovik.taskdaily.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.alvovik.taskdaily.R;

public class ShapeView extends View {

    /**
     * Gradient directions for the angles 0, 45, ... 315, in that order.
     */
    private static final GradientDrawable.Orientation[] ORIENTATIONS = {
            GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
            GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
            GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
            GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};

    /**
     * When true, the start colour, end colour and angle are used, and solidColor is ignored.
     */
    private boolean gradient;
    private int angle;
    private int solidColor;
    private int strokeColor;
    private int startColor;
    private int endColor;
    private float strokeWidth;
    private float radius;

    String defaultColor = "#ffffff";

    private Context context;

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // The attributes must be read before getDrawable runs, because it builds only from these
        // fields.
        obtainAttributes(context, attrs);

        setBackground(getDrawable());
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        // Every colour defaults to white; stroke width, radius and angle default to 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        gradient = typedArray.getBoolean(R.styleable.ShapeView_sv_gradient, false);

        solidColor = typedArray.getColor(R.styleable.ShapeView_sv_solidColor, Color.parseColor(defaultColor));
        strokeColor = typedArray.getColor(R.styleable.ShapeView_sv_strokeColor, Color.parseColor(defaultColor));
        strokeWidth = typedArray.getFloat(R.styleable.ShapeView_sv_strokeWidth, 0);
        radius = typedArray.getFloat(R.styleable.ShapeView_sv_radius, 0);

        startColor = typedArray.getColor(R.styleable.ShapeView_sv_startColor, Color.parseColor(defaultColor));
        endColor = typedArray.getColor(R.styleable.ShapeView_sv_endColor, Color.parseColor(defaultColor));
        angle = typedArray.getInt(R.styleable.ShapeView_sv_angle, 0);
        typedArray.recycle();
    }

    public void setSolidColor(int color) {
        // This has no visible effect while gradient is true, because getDrawable then ignores
        // solidColor.
        solidColor = color;
        setBackground(getDrawable());
    }

    private Drawable getDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        // Negative and off-step angles map too: -90 gives (-90 + 360) % 360 = 270, which is index
        // 6 and TOP_BOTTOM. 100 rounds down to index 2, which is BOTTOM_TOP.
        if (gradient) {
            //设置颜色,多种颜色的引用
            drawable.setColors(new int[]{startColor, endColor});
            //渐变的类型：线性渐变
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // angle 作为渐变方向，同 <gradient> 的 android:angle：0 从左到右，90 从下到上，每 45 度一档
            drawable.setOrientation(ORIENTATIONS[(angle % 360 + 360) % 360 / 45]);
        } else {
            drawable.setColor(solidColor);
        }
        //设置背景的边角
        drawable.setCornerRadius(dp2px(radius));
        //设置描边宽度和颜色
        drawable.setStroke(dp2px(strokeWidth), strokeColor);
        // With the default stroke width of 0, the stroke rounds to 0 px. Each call builds a new
        // drawable, so each rebuild replaces the background.
        return drawable;
    }

    private float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    protected int dp2px(float dp) {
        // Rounds half up for positive sizes, so 1.5 dp at density 3 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * getDensity() + 0.5f);
    }
}
