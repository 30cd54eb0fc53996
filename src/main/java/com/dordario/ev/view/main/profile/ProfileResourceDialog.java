/*
 * Builds the buttons of the error dialog shown by ProfileFragment.showErrorDialog. invoke hands
 * the MaterialDialog to buildDialog, which always adds a negative button with no action and adds a
 * positive button wired to ProfileRetryCallback only when showRetry is true.
 */
package com.dordario.ev.view.main.profile;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class ProfileResourceDialog extends Lambda implements Function1 {
    /**
     * Set from the flag passed to showErrorDialog; false yields a dialog with only the negative
     * button.
     */
    private final boolean showRetry;
    private final ProfileFragment fragment;

    public final void buildDialog(MaterialDialog alertBuilder) {
        Intrinsics.checkNotNullParameter(alertBuilder, "$this$alert");
        alertBuilder.negativeButton(2131951670, null, null);
        if (this.showRetry) {
            alertBuilder.positiveButton(2131952020, null, new ProfileRetryCallback(this.fragment));
        }
    }

    @Override
    public Object invoke(Object obj) {
        buildDialog((MaterialDialog) obj);
        return Unit.INSTANCE;
    }

    ProfileResourceDialog(boolean z, ProfileFragment fragment) {
        super(1);
        this.showRetry = z;
        this.fragment = fragment;
    }

}
