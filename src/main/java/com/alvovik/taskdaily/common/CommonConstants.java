package com.alvovik.taskdaily.common;

import com.alvovik.taskdaily.R;

/**
 * Target icons and colors. The server stores indexes into these arrays (iconPosition and
 * colorPosition), so entries may only be appended, never reordered.
 */
public class CommonConstants {

    public static final int[] ICON_IMAGE_LIST = {
            R.drawable.ic_target_01, R.drawable.ic_target_02, R.drawable.ic_target_03,
            R.drawable.ic_target_04, R.drawable.ic_target_05, R.drawable.ic_target_06,
            R.drawable.ic_target_07, R.drawable.ic_target_08, R.drawable.ic_target_09,
            R.drawable.ic_target_10
    };

    public static final int[] ICON_COLOR_LIST = {
            R.color.icon_color_01, R.color.icon_color_02, R.color.icon_color_03,
            R.color.icon_color_04, R.color.icon_color_05, R.color.icon_color_06,
            R.color.icon_color_07, R.color.icon_color_08, R.color.icon_color_09,
            R.color.icon_color_10
    };
}
