package com.dordario.ev.view.user;

import com.dordario.ev.view.base.BaseActivity;

import unnamed.ActivityLoginBinding;

/**
 * The account screen, opened for result (request 102) from BaseActivity.openLogin, the drawer's
 * login button and the profile tab. It hosts the login screen (LoginScreenBinding with
 * LoginPresenterImpl) in its container; until that screen is wired in, it shows the toolbar and
 * the empty container, and Up or Back close it.
 */
public final class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    public ActivityLoginBinding createBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }
}
