/*
 * Runs as the positive-button action of the log-out confirmation dialog built in
 * ProfileFragment.showLogOutConfirm. When invoked with the dialog, onButtonClick calls logOut on
 * the fragment's presenter, reached through the static getPresenter accessor, and invoke adapts it
 * to Function1 and returns Unit.
 */
package com.dordario.ev.view.main.profile;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class ProfileLogOutCallback extends Lambda implements Function1 {
    private final ProfileFragment fragment;

    public final void onButtonClick(MaterialDialog alertBuilder) {
        Intrinsics.checkNotNullParameter(alertBuilder, "it");
        ProfileFragment.getPresenter(this.fragment).logOut();
    }

    @Override
    public Object invoke(Object obj) {
        onButtonClick((MaterialDialog) obj);
        return Unit.INSTANCE;
    }

    ProfileLogOutCallback(ProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
