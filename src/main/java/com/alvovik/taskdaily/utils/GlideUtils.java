/*
 * Loads a URL into an ImageView through Glide with rounded corners; the radius is given in dp and
 * converted to pixels by DimensUtils before the transform is built.
 */
package com.alvovik.taskdaily.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {
    public static void loadImageWithRadius(Context context, ImageView imageView, String url, int radius) {
        RequestOptions options = RequestOptions.
                bitmapTransform(new RoundedCorners(DimensUtils.dip2px(context, radius)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
