// Small stand-in for Android-Iconics' views (com.mikepenz.iconics), which are not served here:
// reads the icon attributes of a layout tag (icon key, colour, size, padding) into an
// IconicsDrawable. Attribute ids are looked up by name at run time, so the stand-in needs no R.
package com.mikepenz.iconics.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.Iconics;

final class IconicsAttrs {
    private IconicsAttrs() {
    }

    /** The drawable described by <prefix>icon/color/size/padding, or null without an icon. */
    static IconicsDrawable drawableFrom(Context context, AttributeSet attrs, String prefix) {
        if (attrs == null) {
            return null;
        }
        String pkg = context.getPackageName();
        int iconAttr = context.getResources().getIdentifier(prefix + "icon", "attr", pkg);
        if (iconAttr == 0) {
            return null;
        }
        int colorAttr = context.getResources().getIdentifier(prefix + "color", "attr", pkg);
        int sizeAttr = context.getResources().getIdentifier(prefix + "size", "attr", pkg);
        int paddingAttr = context.getResources().getIdentifier(prefix + "padding", "attr", pkg);
        // obtainStyledAttributes wants the ids in ascending order.
        int[] ids = sortedNonZero(iconAttr, colorAttr, sizeAttr, paddingAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        try {
            String key = a.getString(indexOf(ids, iconAttr));
            IIcon icon = key != null ? Iconics.getIcon(key) : null;
            if (icon == null) {
                return null;
            }
            IconicsDrawable drawable = new IconicsDrawable(context, icon);
            int i = indexOf(ids, colorAttr);
            if (i >= 0 && a.hasValue(i)) {
                drawable.setColorInt(a.getColor(i, drawable.getColorInt()));
            }
            i = indexOf(ids, sizeAttr);
            if (i >= 0 && a.hasValue(i)) {
                drawable.setSizePx(a.getDimensionPixelSize(i, drawable.getSizeXPx()));
            }
            i = indexOf(ids, paddingAttr);
            if (i >= 0 && a.hasValue(i)) {
                drawable.setPaddingPx(a.getDimensionPixelSize(i, 0));
            }
            return drawable;
        } finally {
            a.recycle();
        }
    }

    private static int[] sortedNonZero(int... ids) {
        int n = 0;
        for (int id : ids) {
            if (id != 0) {
                n++;
            }
        }
        int[] out = new int[n];
        int j = 0;
        for (int id : ids) {
            if (id != 0) {
                out[j++] = id;
            }
        }
        java.util.Arrays.sort(out);
        return out;
    }

    private static int indexOf(int[] ids, int id) {
        if (id == 0) {
            return -1;
        }
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return i;
            }
        }
        return -1;
    }
}
