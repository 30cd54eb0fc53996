package unnamed;

import android.content.Context;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

/** What the login screen asks of its presenter (LoginPresenterImpl). */
public interface LoginPresenter extends FragmentPresenter {

    /** The submit button: continue (main), sign in, sign up, or back (forgot). */
    void onSubmit(LoginDataModel data);

    /** The helper link: forgot password (sign in), back to sign in (forgot). */
    void onLoginData(LoginDataModel data);

    /** The keyboard's action on the last field; true when it was handled. */
    boolean handleFormAction(int actionId, LoginDataModel data);

    void startGoogleSignIn();

    FacebookCallback getFacebookCallback();

    /** Takes the activity results of the Facebook login button. */
    CallbackManager getCallbackManager();

    boolean onActivityResult(Context context, int requestCode, int resultCode, Intent data);

    /** True when the press was used to go back a layout. */
    boolean onBackPressed();

    void onDetach();
}
