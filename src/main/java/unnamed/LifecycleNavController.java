/*
 * NavController subclass that makes its two setters final and rejects a null context, owner or
 * view model store with Kotlin's parameter checks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;

public class LifecycleNavController extends NavController {
    public LifecycleNavController(Context context) {
        super(context);
        // This check runs only after super(context), so the superclass constructor sees a null
        // context before it is rejected.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        super.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModelStore(ViewModelStore viewModelStore) {
        Intrinsics.checkNotNullParameter(viewModelStore, "viewModelStore");
        super.setViewModelStore(viewModelStore);
    }
}
