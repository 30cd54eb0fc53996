/*
 * Sets a view's tooltip text. On SDK 26 and newer it calls View.setTooltipText, kept inside
 * Api26Impl, and on older versions it goes through LegacyTooltipHandler.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public abstract class TooltipCompat {
    public static void setTooltip(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setTooltip(view, charSequence);
        } else {
            LegacyTooltipHandler.setTooltipText(view, charSequence);
        }
    }

    abstract static class Api26Impl {
        static void setTooltip(View view, CharSequence charSequence) {
            view.setTooltipText(charSequence);
        }
    }
}
