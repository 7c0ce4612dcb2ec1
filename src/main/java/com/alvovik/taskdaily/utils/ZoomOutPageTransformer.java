package com.alvovik.taskdaily.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager transform that shrinks and fades pages as they leave the centre. position is 0 for the
 * centred page and -1 or 1 for its neighbours; pages further away are hidden.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        float distance = Math.abs(position);
        // Scale and alpha fall linearly from 1 at the centre to their minimum one page away.
        float scale = 1 - (1 - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - (1 - MIN_ALPHA) * distance);
        // A page shrinks about its own centre, which opens a gap of half the lost width on the
        // side facing the centre page. Moving it toward the centre by that much closes the gap.
        float gap = page.getWidth() * (1 - scale) / 2;
        page.setTranslationX(-Math.signum(position) * gap);
    }
}
