// Stand-in for the styled-toast library that the app's ToastUtilsKt wraps (not served): each
// call makes a plain android.widget.Toast with the message; the library's colours and icons are
// left out. The caller shows the returned toast.
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class em3 {
    private em3() {
    }

    /** Toast with an icon in the library; withIcon is ignored here. */
    public static Toast i(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    /** Toast with an icon in the library; withIcon is ignored here. */
    public static Toast j(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    /** Plain toast. */
    public static Toast k(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    /** Toast with an icon in the library; withIcon is ignored here. */
    public static Toast m(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
