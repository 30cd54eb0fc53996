// Stand-in for the Facebook SDK's LoginManager (facebook-login), which is not served: keeps the
// calls the app makes. No Facebook login happens here, so signing out has nothing to end.
package com.facebook.login;

public class LoginManager {
    private static LoginManager instance;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Signs the Facebook user out; the stand-in holds no Facebook session. */
    public void logOut() {
    }
}
