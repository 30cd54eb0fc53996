/*
 * Stores a WeakReference given at construction and returns that same reference from
 * getPresenterRef; the referent can be collected once nothing else holds it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class WeakViewHolder extends ActivityBoundPresenter implements ViewReferenceProvider {

    private final WeakReference viewReference;

    public WeakViewHolder(WeakReference viewWeakReference) {
        super();
        Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
        this.viewReference = viewWeakReference;
    }

    @Override
    public WeakReference getPresenterRef() {
        return this.viewReference;
    }
}
