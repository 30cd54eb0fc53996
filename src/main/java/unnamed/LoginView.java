package unnamed;

import com.dordario.ev.view.user.LoginEditTexts;

/**
 * The login screen as LoginPresenterImpl drives it: its four layouts (main, sign in, sign up,
 * forgot password), field errors and focus, and the outcome of a sign-in.
 */
public interface LoginView extends AuthView {

    void showMainLayout(boolean slideIn);

    void showSignInLayout();

    void showSignUpLayout();

    void showForgotLayout();

    void focusEditText(LoginEditTexts field);

    void setEditTextError(LoginEditTexts field, int messageRes);

    void setViewsEnabled(boolean enabled);

    /** Back was pressed while a request is running. */
    void onBackWhileLoading();

    void onLoginSuccess();

    /** Signed in to an account that holds the full purchase: the books download follows. */
    void onPremiumLogin();
}
