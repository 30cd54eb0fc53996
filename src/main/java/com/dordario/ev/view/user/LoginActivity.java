package com.dordario.ev.view.user;

import com.dordario.ev.R;
import com.dordario.ev.view.base.BaseActivity;

import unnamed.ActivityLoginBinding;

/**
 * The account screen, opened for result (request 102) from BaseActivity.openLogin, the drawer's
 * login button and the profile tab. Its navigation graph holds the login screen (LoginFragment)
 * and, after a sign-in to an account with the full purchase, the books download. The login screen
 * takes back presses (to go back a layout) and activity results (Facebook's).
 */
public final class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    public ActivityLoginBinding createBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean getUsesNavHost() {
        return true;
    }

    @Override
    public int getNavGraphId() {
        return R.xml.login_nav_graph;
    }

    @Override
    public boolean getHandlesBackPress() {
        return true;
    }

    @Override
    public boolean getHandlesActivityResult() {
        return true;
    }
}
