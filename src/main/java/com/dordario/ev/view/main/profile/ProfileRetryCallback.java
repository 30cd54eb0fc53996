package com.dordario.ev.view.main.profile;

import unnamed.e31;
import unnamed.eh1;
import unnamed.ft1;
import unnamed.ss3;
import unnamed.zk1;

/**
 * Retry button action for ProfileResourceDialog. It is attached only when that dialog was built
 * with showRetry set.
 */
final class ProfileRetryCallback extends zk1 implements e31 {
    private final ProfileFragment fragment;

    public final void onButtonClick(ft1 alertBuilder) {
        eh1.g(alertBuilder, "it");
        ProfileFragment.getPresenter(this.fragment).retry();
    }

    @Override
    public Object invoke(Object obj) {
        onButtonClick((ft1) obj);
        return ss3.a;
    }

    ProfileRetryCallback(ProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
