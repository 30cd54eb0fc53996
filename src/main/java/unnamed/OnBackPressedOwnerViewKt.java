/*
 * Stores a back-press dispatcher owner on a view as a tag under the androidx activity view-tree
 * key, so lookups by that tag id can find it; both arguments must be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.activity.R;

public abstract class OnBackPressedOwnerViewKt {
    public static final void setOnBackPressedDispatcherOwner(View view, BackPressedDispatcherOwner onBackPressedDispatcherOwner) {
        Intrinsics.checkNotNullParameter((Object)view, (String)"<this>");
        Intrinsics.checkNotNullParameter((Object)onBackPressedDispatcherOwner, (String)"onBackPressedDispatcherOwner");
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, (Object)onBackPressedDispatcherOwner);
    }
}
