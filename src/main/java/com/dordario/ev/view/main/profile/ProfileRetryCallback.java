/*
 * Positive-button action of the retry variant of the error dialog, attached by
 * ProfileResourceDialog when its showRetry flag is true. onButtonClick calls retry on the
 * fragment's presenter through the static getPresenter accessor, and invoke wraps it as a
 * Function1 that returns Unit.
 */
package com.dordario.ev.view.main.profile;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class ProfileRetryCallback extends Lambda implements Function1 {
    private final ProfileFragment fragment;

    public final void onButtonClick(MaterialDialog alertBuilder) {
        Intrinsics.checkNotNullParameter(alertBuilder, "it");
        ProfileFragment.getPresenter(this.fragment).retry();
    }

    @Override
    public Object invoke(Object obj) {
        onButtonClick((MaterialDialog) obj);
        return Unit.INSTANCE;
    }

    ProfileRetryCallback(ProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
