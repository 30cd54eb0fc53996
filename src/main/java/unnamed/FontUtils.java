/*
 * Resolves a Typeface for an AlertBuilder either from a font resource id or from a theme attribute
 * that points to one. The resource id wins when it is given. Loading is wrapped so that any
 * failure is printed and becomes a null font rather than an exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

public abstract class FontUtils {
    public static final Typeface resolveFont(AlertBuilder alertBuilder, Integer num, Integer num2) {
        Intrinsics.checkParameterIsNotNull(alertBuilder, "$this$font");
        // Logger3's check runs on both arguments before either one is used.
        Logger3.INSTANCE.requireOneOf("font", num2, num);
        Typeface loadTypeface = null;
        if (num != null) {
            return loadTypeface(alertBuilder.getContext(), num.intValue());
        }
        if (num2 != null) {
            // Reads the attribute from the builder context's theme.
            TypedArray obtainStyledAttributes = alertBuilder.getContext().getTheme().obtainStyledAttributes(new int[]{num2.intValue()});
            try {
                int resourceId = obtainStyledAttributes.getResourceId(0, 0);
                // A resource id of 0 means the attribute is unset or is not a resource, and the
                // method then returns null.
                if (resourceId != 0) {
                    Typeface loadTypeface2 = loadTypeface(alertBuilder.getContext(), resourceId);
                    loadTypeface = loadTypeface2;
                }
                return loadTypeface;
            } finally {
                // The TypedArray is recycled in finally, so it is released on both the return path
                // and the exception path.
                obtainStyledAttributes.recycle();
            }
        }
        // Reached only when both arguments are null.
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    // Bits of the mask mark arguments that fall back to their default (null).
    public static Typeface resolveFont$default(AlertBuilder alertBuilder, Integer num, Integer num2, int i, Object obj) {
        // Example: mask 2 keeps num as passed and forces num2 to null, while mask 3 nulls both and
        // leads to the IllegalArgumentException.
        return resolveFont(alertBuilder, (i & 1) != 0 ? null : num, (i & 2) != 0 ? null : num2);
    }

    private static final Typeface loadTypeface(Context context, int i) {
        Typeface typeface;
        try {
            typeface = ResourceFonts.getFont(context, i);
        } catch (Throwable th) {
            th.printStackTrace();
            typeface = null;
        }
        return typeface;
    }
}
