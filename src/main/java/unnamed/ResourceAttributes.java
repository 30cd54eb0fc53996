/*
 * Resolves styled attribute values from a TypedArray or TintTypedArray into color state lists,
 * drawables, pixel sizes and text appearances, and checks the font scale. Colors and drawables are
 * loaded through AppCompatResources by resource id when possible, falling back to the array's own
 * getter. Dimensions that reference a theme attribute are looked up through the context's theme.
 */
package unnamed;

import com.google.android.material.resources.TextAppearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public abstract class ResourceAttributes {
    /**
     * Falls back to typedArray.getColorStateList when the index has no value, holds no resource id
     * (0), or AppCompatResources returns null. Otherwise the AppCompatResources result is used,
     * for example for a selector resource referenced by id.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int index) {
        int resourceId;
        ColorStateList colorStateList;
        return (!typedArray.hasValue(index) || (resourceId = typedArray.getResourceId(index, 0)) == 0 || (colorStateList = AppCompatResources.getColorStateList(context, resourceId)) == null) ? typedArray.getColorStateList(index) : colorStateList;
    }

    /**
     * Follows the same resolution order as resolveColorStateList, but for a TintTypedArray.
     */
    public static ColorStateList resolveColorStateListCompat(Context context, TintTypedArray tintTypedArray, int i) {
        int resourceId;
        ColorStateList colorStateList;
        return (!tintTypedArray.hasValue(i) || (resourceId = tintTypedArray.getResourceId(i, 0)) == 0 || (colorStateList = AppCompatResources.getColorStateList(context, resourceId)) == null) ? tintTypedArray.getColorStateList(i) : colorStateList;
    }

    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int i, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        // Type 2 is a theme attribute reference, which is resolved against the current theme.
        if (!typedArray.getValue(i, typedValue) || typedValue.type != 2) {
            return typedArray.getDimensionPixelSize(i, defaultValue);
        }
        // typedValue.data holds the referenced attribute id, so the theme lookup yields a
        // one-entry array that is read at index 0.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, defaultValue);
        // The obtained array is recycled before returning, because obtained TypedArrays are
        // pooled. The caller's typedArray is left for the caller to recycle.
        obtainStyledAttributes.recycle();
        return dimensionPixelSize;
    }

    /**
     * Uses the same fallback rules as the color lookups, applied to drawables.
     */
    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int i) {
        int resourceId;
        Drawable drawable;
        return (!typedArray.hasValue(i) || (resourceId = typedArray.getResourceId(i, 0)) == 0 || (drawable = AppCompatResources.getDrawable(context, resourceId)) == null) ? typedArray.getDrawable(i) : drawable;
    }

    /**
     * Returns index when the array holds a value there and defaultIndex otherwise, which lets
     * callers choose between a preferred attribute and a fallback one.
     */
    static int selectIfHasValue(TypedArray typedArray, int index, int defaultIndex) {
        return typedArray.hasValue(index) ? index : defaultIndex;
    }

    public static TextAppearance resolveTextAppearance(Context context, TypedArray typedArray, int i) {
        int resourceId;
        // Returns null for no value, or for a value that is not a resource reference and so gives
        // id 0.
        if (!typedArray.hasValue(i) || (resourceId = typedArray.getResourceId(i, 0)) == 0) {
            return null;
        }
        return new TextAppearance(context, resourceId);
    }

    public static boolean isLargeFontScale(Context context) {
        // A fontScale of 1.3 counts as large but not as extra large, while 2.0 or more counts as
        // both.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static boolean isExtraLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
