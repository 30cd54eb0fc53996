/*
 * Attaches a SavedStateRegistryOwner to a view as a tag under the androidx.savedstate view-tree
 * owner id; the view must not be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.savedstate.R;

public abstract class SavedStateOwners {
    public static final void setOwner(View view, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }
}
