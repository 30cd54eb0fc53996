package com.dordario.ev.view.main.profile;

import unnamed.e31;
import unnamed.eh1;
import unnamed.ft1;
import unnamed.ss3;
import unnamed.zk1;

/**
 * Button action for the log-out confirmation dialog. It holds a strong reference to the fragment
 * for as long as the dialog keeps this callback.
 */
final class ProfileLogOutCallback extends zk1 implements e31 {
    private final ProfileFragment fragment;

    public final void onButtonClick(ft1 alertBuilder) {
        eh1.g(alertBuilder, "it");
        ProfileFragment.getPresenter(this.fragment).logOut();
    }

    @Override
    public Object invoke(Object obj) {
        onButtonClick((ft1) obj);
        return ss3.a;
    }

    ProfileLogOutCallback(ProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
