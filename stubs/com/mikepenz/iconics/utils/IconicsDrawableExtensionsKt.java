// Small stand-in for Android-Iconics (com.mikepenz.iconics), which is not served here:
// the size, colour and padding setters of IconicsDrawable that take dp, resources or ints.
package com.mikepenz.iconics.utils;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

import com.mikepenz.iconics.IconicsDrawable;

public final class IconicsDrawableExtensionsKt {
    private IconicsDrawableExtensionsKt() {
    }

    private static int dpToPx(IconicsDrawable drawable, int dp) {
        return Math.round(dp * drawable.getRes().getDisplayMetrics().density);
    }

    /** Width and height in dp. */
    public static void setSizeDp(IconicsDrawable drawable, int dp) {
        drawable.setSizePx(dpToPx(drawable, dp));
    }

    /** Width and height from a dimension resource. */
    public static void setSizeRes(IconicsDrawable drawable, int dimenRes) {
        drawable.setSizePx(drawable.getRes().getDimensionPixelSize(dimenRes));
    }

    public static void setSizePx(IconicsDrawable drawable, int px) {
        drawable.setSizePx(px);
    }

    /** Padding on every side, in dp. */
    public static void setPaddingDp(IconicsDrawable drawable, int dp) {
        drawable.setPaddingPx(dpToPx(drawable, dp));
    }

    /** Padding on every side, from a dimension resource. */
    public static void setPaddingRes(IconicsDrawable drawable, int dimenRes) {
        drawable.setPaddingPx(drawable.getRes().getDimensionPixelSize(dimenRes));
    }

    public static void setPaddingPx(IconicsDrawable drawable, int px) {
        drawable.setPaddingPx(px);
    }

    /** Colour as an ARGB int. */
    public static void setColorInt(IconicsDrawable drawable, int color) {
        drawable.setColorInt(color);
    }

    /** Colour from a colour resource. */
    public static void setColorRes(IconicsDrawable drawable, int colorRes) {
        Resources res = drawable.getRes();
        drawable.setColorInt(ResourcesCompat.getColor(res, colorRes, null));
    }
}
