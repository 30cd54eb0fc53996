/*
 * Singleton holding fixed placeholder values: an empty placeholder text, a six-element list of
 * ones as the default items, and a column count read from an integer resource.
 */
package unnamed;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlaceholderDefaults {
    public static final PlaceholderDefaults instance = new PlaceholderDefaults();
    private static final List<Integer> defaultItems = CollectionsKt.listOf(new Integer[]{1, 1, 1, 1, 1, 1});

    private PlaceholderDefaults() {
    }

    public final String getPlaceholder() {
        return "";
    }

    public final List<Integer> getDefaultItems() {
        return defaultItems;
    }

    public final int getColumnCount(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Resources.getInteger throws Resources.NotFoundException if this id is absent from the
        // app's resources.
        return context.getResources().getInteger(2131427353);
    }
}
