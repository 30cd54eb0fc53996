/*
 * Supplies view-model creation extras for a fragment, preferring those from the given producer and
 * falling back to the activity's defaults.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class ViewModelExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Fragment fragment;

    public ViewModelExtrasProvider(Function0 producer, Fragment fragment) {
        super(0);
        this.extrasProducer = producer;
        this.fragment = fragment;
    }

    @Override
    public final ViewModelExtras invoke() {
        ViewModelExtras extras;
        // A null producer and a null result both fall back to the activity; requireActivity throws
        // when the fragment is not attached.
        if (extrasProducer != null) {
            extras = (ViewModelExtras) extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        return extras;
    }
}
