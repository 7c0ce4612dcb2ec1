/*
 * A text view that loads the demi_pro.otf font from the app assets and applies it on every
 * construction, whichever constructor is used.
 */
package com.alvovik.taskdaily.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DemiTextView extends AppCompatTextView {

    public DemiTextView(Context context) {
        this(context, null);
    }

    public DemiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DemiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.createFromAsset(context.getAssets(),"demi_pro.otf"));
    }
}
