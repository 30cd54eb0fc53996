/*
 * Builds the login form and routes its clicks, editor actions, Facebook callbacks, activity
 * results and back presses to a LoginPresenter. The presenter answers through the LoginView
 * methods, choosing which layout shows, which field gets an error or focus, and whether loading is
 * on. Each layout switch goes through showLayout, which sets texts and visibility from the
 * layout's string ids. The presenter is created in onCreate, gets the activity in onViewCreated,
 * is started and stopped with the fragment, and is detached when the view is destroyed.
 */
package com.dordario.ev.view.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.view.base.BaseActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;

import unnamed.BaseFragment;
import unnamed.LoginDataModel;
import unnamed.LoginPresenter;
import unnamed.LoginScreenBinding;
import unnamed.LoginView;
import unnamed.ViewExtensionsKt;

/**
 * The login screen (login_screen, in LoginActivity's graph). LoginPresenterImpl decides which of
 * its layouts shows: main (email only), sign in (email, password, forgot link), sign up (email,
 * name, password, confirm) and forgot password (the reset mail was sent). A successful sign-in
 * closes the activity with RESULT_OK.
 */
public final class LoginFragment extends BaseFragment<LoginScreenBinding> implements LoginView {
    /**
     * Created in onCreate, so it exists before onViewCreated and every lifecycle call below uses
     * it; it sees this fragment only through a WeakReference.
     */
    private LoginPresenter presenter;

    @Override
    public LoginScreenBinding inflateBinding(ViewGroup container) {
        return LoginScreenBinding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new LoginPresenterImpl(new WeakReference<>(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoginScreenBinding b = getBinding();
        // Registers the Google launcher, so it must run before the activity is started.
        presenter.attachActivity(getActivity());
        // The action button submits the whole form; the helper link passes the same form data to
        // onLoginData instead.
        b.actionText.setOnClickListener(v -> presenter.onSubmit(formData()));
        b.helperView.setOnClickListener(v -> presenter.onLoginData(formData()));
        b.socialRow.findViewById(R.id.sign_in_button).setOnClickListener(v -> presenter.startGoogleSignIn());
        // The Facebook button reports to the presenter's callback manager; activity results reach
        // the presenter through onActivityResult below.
        b.facebookButton.registerCallback(presenter.getCallbackManager(), presenter.getFacebookCallback());
        // The Facebook button shows only while the non-backup preference enables Facebook login.
        ViewExtensionsKt.setVisibleOrGone(b.facebookButton, AppPreferencesNonBackup.INSTANCE.isFaceBookLoginEnabled());
        // The listener's return is the presenter's answer, so handleFormAction decides whether the
        // keyboard action is consumed.
        b.passwordInput.setOnEditorActionListener((v, actionId, event) -> presenter.handleFormAction(actionId, formData()));
        b.confirmInput.setOnEditorActionListener((v, actionId, event) -> presenter.handleFormAction(actionId, formData()));
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before the fragment's own onStop runs.
        presenter.onStop2();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Detaching before super.onDestroyView lets the presenter let go while the binding still
        // exists.
        presenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(getContext(), requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        // The presenter's answer decides whether the activity still handles the back press; true
        // means it was consumed.
        return presenter.onBackPressed();
    }

    /**
     * Reads all four fields whatever layout shows, hidden ones included; email and name are
     * trimmed, but passwords are kept as typed, so " pw" keeps its space.
     */
    private LoginDataModel formData() {
        LoginScreenBinding b = getBinding();
        LoginDataModel data = new LoginDataModel(text(b.emailInput).trim());
        data.setPassword(text(b.passwordInput));
        data.setDisplayName(text(b.nameInput).trim());
        data.setConfirmPassword(text(b.confirmInput));
        return data;
    }

    private static String text(EditText field) {
        // A null Editable becomes "", so formData never holds null texts.
        return field.getText() != null ? field.getText().toString() : "";
    }

    /** Shows the fields of one layout and sets its texts; errors of the last layout are cleared. */
    private void showLayout(int title, int subtitle, int action, int helper, boolean password, boolean signUp) {
        LoginScreenBinding b = getBinding();
        // When getBinding returns null, a late presenter call changes nothing.
        if (b == null) {
            return;
        }
        b.titleView.setText(title);
        b.subtitleView.setText(subtitle);
        b.actionText.setText(action);
        // A helper of 0 means no helper link: its text is left as it was and the view is hidden.
        if (helper != 0) {
            b.helperView.setText(helper);
        }
        ViewExtensionsKt.setVisibleOrGone(b.helperView, helper != 0);
        // The email field hides only in the forgot layout, the only one whose action is
        // login_back_to_start.
        ViewExtensionsKt.setVisibleOrGone(b.usernameLayout, action != R.string.login_back_to_start);
        ViewExtensionsKt.setVisibleOrGone(b.passwordLayout, password);
        ViewExtensionsKt.setVisibleOrGone(b.nameLayout, signUp);
        ViewExtensionsKt.setVisibleOrGone(b.confirmLayout, signUp);
        // The social row shows only in the main layout, the only one whose action is
        // login_continue.
        ViewExtensionsKt.setVisibleOrGone(b.socialRow, action == R.string.login_continue);
        // All four error texts are cleared, so an error from sign up does not stay after moving to
        // sign in.
        for (TextInputLayout layout : new TextInputLayout[]{b.usernameLayout, b.passwordLayout, b.nameLayout, b.confirmLayout}) {
            layout.setError(null);
        }
    }

    @Override
    public void showMainLayout(boolean slideIn) {
        // slideIn is not used; the main layout has no helper link and no password.
        showLayout(R.string.login_title_main, R.string.login_subtitle_main, R.string.login_continue, 0, false, false);
    }

    @Override
    public void showSignInLayout() {
        showLayout(R.string.login_title_sign_in, R.string.login_subtitle_sign_in, R.string.login_sign_in,
                R.string.login_forgot_password, true, false);
    }

    @Override
    public void showSignUpLayout() {
        showLayout(R.string.login_title_sign_up, R.string.login_subtitle_sign_up, R.string.login_sign_up, 0, true, true);
    }

    @Override
    public void showForgotLayout() {
        // In the forgot layout the action returns to the start and the helper leads back to sign
        // in.
        showLayout(R.string.login_title_forgot, R.string.login_subtitle_forgot, R.string.login_back_to_start,
                R.string.login_back_to_sign_in, false, false);
    }

    /**
     * LOGIN_EMAIL falls to the default, the username layout; LOGIN_NEW_PASSWORD shares the
     * password layout with LOGIN_PASSWORD.
     */
    private TextInputLayout layoutOf(LoginEditTexts field) {
        LoginScreenBinding b = getBinding();
        switch (field) {
            case LOGIN_NAME:
                return b.nameLayout;
            case LOGIN_PASSWORD:
            case LOGIN_NEW_PASSWORD:
                return b.passwordLayout;
            case LOGIN_CONFIRM_PASSWORD:
                return b.confirmLayout;
            default:
                return b.usernameLayout;
        }
    }

    @Override
    public void showFieldError(LoginEditTexts field, int messageRes) {
        if (getBinding() != null) {
            layoutOf(field).setError(getString(messageRes));
        }
    }

    @Override
    public void setEditTextError(LoginEditTexts field, int messageRes) {
        showFieldError(field, messageRes);
    }

    @Override
    public void highlightField(LoginEditTexts field) {
        // Focus is asked only when the layout holds an edit text.
        if (getBinding() != null && layoutOf(field).getEditText() != null) {
            layoutOf(field).getEditText().requestFocus();
        }
    }

    @Override
    public void focusEditText(LoginEditTexts field) {
        highlightField(field);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        if (getBinding() != null) {
            getBinding().actionText.setEnabled(enabled);
        }
    }

    @Override
    public void setViewsEnabled(boolean enabled) {
        LoginScreenBinding b = getBinding();
        if (b != null) {
            for (View v : new View[]{b.emailInput, b.passwordInput, b.nameInput, b.confirmInput, b.actionText, b.helperView, b.socialRow}) {
                v.setEnabled(enabled);
            }
        }
    }

    @Override
    public void showLoadingIndicator(boolean loading) {
        // While loading, setViewsEnabled(false) turns off inputs, buttons and the social row;
        // ending it turns them back on.
        if (getBinding() != null) {
            getBinding().progressView.setLoading(loading);
            setViewsEnabled(!loading);
        }
    }

    @Override
    public void onBackWhileLoading() {
        // Shown when the presenter finds a back press while a request runs.
        showAlert(R.string.login_please_wait, "");
    }

    @Override
    public void onLoginSuccess() {
        Activity activity = getActivity();
        if (activity != null) {
            // LoginActivity is opened for result, so its caller sees RESULT_OK after finish.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onPremiumLogin() {
        Activity activity = getActivity();
        if (activity != null) {
            // RESULT_OK is set without finishing, so the activity stays open for the books
            // download and the caller gets the result when it later closes.
            activity.setResult(Activity.RESULT_OK);
        }
        BaseActivity host = getBaseActivity();
        if (host != null) {
            host.navigateToDestination(R.id.action_login_fragment_to_books_download, null);
        }
    }
}
