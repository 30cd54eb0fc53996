/*
 * Declares the login and account side of a FragmentPresenter: it starts login, logs out, reports
 * login and account state, takes login data and handles activity results.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface ActivityCallbacks2 extends FragmentPresenter {
    boolean handleLoginRequest(int requestId, LoginDataModel loginDataModel);

    AccountState getAccountState();

    boolean isLoggedIn();

    void startLogin();

    boolean onActivityResult(final Context context, final int requestCode, final int resultCode, final Intent data);

    void logout();

    void onLoginData(final LoginDataModel loginDataModel);

    void updateLoginData(final LoginDataModel loginDataModel);
}
