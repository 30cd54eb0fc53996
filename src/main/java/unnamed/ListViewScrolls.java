/*
 * Static helpers that forward list scrolling checks and pixel scrolls to ListView. A negative
 * direction asks about scrolling up and a positive one asks about scrolling down.
 */
package unnamed;

import android.widget.ListView;

import androidx.annotation.NonNull;

public abstract class ListViewScrolls {
    public static boolean canScrollList(@NonNull ListView view, int direction) {
        return ListViewHelper.canScrollList(view, direction);
    }

    public static void scrollList(@NonNull ListView view, int pixels) {
        ListViewHelper.scrollList(view, pixels);
    }

    abstract static class ListViewHelper {
        static boolean canScrollList(@NonNull ListView view, int direction) {
            return view.canScrollList(direction);
        }

        static void scrollList(@NonNull ListView view, int pixels) {
            view.scrollListBy(pixels);
        }
    }
}
