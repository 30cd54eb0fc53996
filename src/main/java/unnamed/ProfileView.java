package unnamed;

import com.dordario.ev.view.main.profile.ProfileDataModel;
import com.dordario.ev.view.user.LoginEditTexts;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The Profile tab (ProfileFragment) as ProfilePresenterImpl drives it. The fragment names the
 * layouts after what they show; the default methods map the presenter's names onto them.
 */
public interface ProfileView extends AuthView {

    /** The sign-in invitation (empty view) instead of the form, or the form. */
    void showEmptyView(boolean visible);

    /** Signed in with purchases: the form without an extra button. */
    void showProfileWithoutAction(boolean animate);

    /** Signed in without purchases: the extra button offers the shop. */
    void showProfileWithPurchaseAction(boolean animate);

    /** Signed in, email not verified: messages shown, the extra button sends the verify email. */
    void showProfileWithEmailAction(boolean animate);

    /** The new-password and confirm fields only. */
    void showChangePasswordForm(boolean animate);

    void showProfileData(ProfileDataModel profileData);

    void clearErrors();

    void showLogin();

    void openBilling();

    /** A message dialog; withRetry adds a button that sends the verification email again. */
    void showErrorDialog(int messageRes, boolean withRetry);

    void setFormEnabled(boolean enabled);

    void showLoading(boolean loading);

    TextInputLayout getInputLayout(LoginEditTexts field);

    default void setSignInVisible(boolean visible) {
        showEmptyView(visible);
    }

    default void showProfile(boolean animate) {
        showProfileWithoutAction(animate);
    }

    default void showSignedInView(boolean animate) {
        showProfileWithPurchaseAction(animate);
    }

    default void showUnverifiedState(boolean animate) {
        showProfileWithEmailAction(animate);
    }

    default void showChangePassword(boolean animate) {
        showChangePasswordForm(animate);
    }

    default void setProfileData(ProfileDataModel profileData) {
        showProfileData(profileData);
    }

    default void showSignIn() {
        showLogin();
    }

    default void showVerifyPrompt() {
        openBilling();
    }

    default void showVerificationMessage(int messageRes, boolean withRetry) {
        showErrorDialog(messageRes, withRetry);
    }

    @Override
    default void setSubmitEnabled(boolean enabled) {
        setFormEnabled(enabled);
    }

    @Override
    default void showLoadingIndicator(boolean loading) {
        showLoading(loading);
    }

    @Override
    default void showFieldError(LoginEditTexts field, int messageRes) {
        TextInputLayout layout = getInputLayout(field);
        if (layout != null) {
            layout.setError(layout.getContext().getString(messageRes));
        }
    }

    @Override
    default void highlightField(LoginEditTexts field) {
        TextInputLayout layout = getInputLayout(field);
        if (layout != null) {
            if (layout.getEditText() != null) {
                layout.getEditText().requestFocus();
            } else {
                layout.requestFocus();
            }
        }
    }
}
