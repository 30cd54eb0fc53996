/*
 * Validates the screen's form fields, checks server AuthResponse objects against the request they
 * answer, turns result codes into dialog messages and toggles a loading state. Each method fetches
 * the screen through getPresenter and skips view updates when it is null. showLoading and
 * hideLoading pair the loading flag with the submit button, and showError always ends in
 * hideLoading, so a rejected response restores the form. The validators return true when they
 * showed a field error and false when the input passes.
 */
package com.dordario.ev.view.user;

import android.text.TextUtils;
import android.util.Patterns;

import unnamed.ActivityBoundPresenter;
import unnamed.AuthResponse;
import unnamed.AuthResult;
import unnamed.AuthView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DialogHelper2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AuthBasePresenter extends ActivityBoundPresenter {
    public static final Companion Companion = new Companion(null);
    /**
     * Has no case in showError, so it gets the default message; used when the response or one of
     * its fields is missing.
     */
    private static final int DISCORD_INVALID_BODY = -10;
    /**
     * Maps to case 3 in showError; used when the response's request id differs from the one passed
     * in.
     */
    private static final int USER_ALREADY_LOGGED = 3;
    private boolean loading;

    /**
     * Shows the DISCORD_INVALID_BODY error when the result is absent but still returns that null,
     * so callers must check it.
     */
    private final AuthResult extractResult(AuthResponse response) {
        AuthResult value = response.getResult();
        if (value == null) {
            showError(DISCORD_INVALID_BODY);
        }
        return value;
    }

    /**
     * Checks run in order: missing response, request id mismatch, missing code, then the code
     * value. Only codes 0 and -9 can return a non-null result; all other paths return null, and
     * every one of them except code 1 shows a dialog.
     */
    public final AuthResult handleResponse(AuthResponse response, String requestId) {
        AuthView view;
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        if (response == null) {
            showError(DISCORD_INVALID_BODY);
            return null;
        }
        if (!Intrinsics.areEqual(requestId, response.getRequestId())) {
            showError(USER_ALREADY_LOGGED);
            return null;
        }
        Number code = response.getCode();
        if (code == null) {
            showError(DISCORD_INVALID_BODY);
            return null;
        }
        int codeInt = code.intValue();
        // -9 carries a result and additionally shows a message
        if (codeInt == -9) {
            AuthResult extractResult = extractResult(response);
            // The extra message appears only when a result came back; a null result has already
            // shown the invalid-body error.
            if (extractResult != null && (view = (AuthView) getPresenter()) != null) {
                DialogHelper2.DialogPresets.showMessage(view, 2131952015, null, 2, null);
            }
            return extractResult;
        }
        if (codeInt == 0) {
            return extractResult(response);
        }
        // Other codes go to showError, e.g. -5 has its own message while 7 gets the default.
        if (codeInt != 1) {
            showError(codeInt);
            return null;
        }
        // Code 1 returns null with no dialog and no hideLoading, so the loading state stays as it
        // was.
        return null;
    }

    public final void showError(int code) {
        // Default for codes without a case, including -10 and positive codes other than 2 and 3.
        int msg = 2131952409;
        switch (code) {
            case -12:
                msg = 2131952674;
                break;
            case -11:
                msg = 2131952214;
                break;
            case -8:
                msg = 2131952429;
                break;
            case -5:
                msg = 2131952237;
                break;
            case -4:
                msg = 2131952013;
                break;
            case -3:
                msg = 2131952014;
                break;
            case -2:
                msg = 2131952027;
                break;
            case -1:
                msg = 2131952572;
                break;
            case 2:
                msg = 2131952407;
                break;
            case 3:
                msg = 2131952238;
                break;
        }
        AuthView view = (AuthView) getPresenter();
        if (view != null) {
            DialogHelper2.DialogPresets.showMessage(view, msg, null, 2, null);
        }
        // Runs even when the view is gone, so the loading flag is cleared either way.
        hideLoading();
    }

    protected final void hideLoading() {
        setLoading(false);
        AuthView view = (AuthView) getPresenter();
        if (view != null) {
            view.setSubmitEnabled(true);
        }
    }

    /**
     * An empty confirm gets the empty-field message; otherwise the two strings must be equal, e.g.
     * "abc" against "abd" shows the mismatch message.
     */
    public final boolean validateConfirmPassword(String password, String confirm) {
        AuthView view;
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(confirm, "confirm");
        if (TextUtils.isEmpty(confirm)) {
            AuthView view2 = (AuthView) getPresenter();
            if (view2 != null) {
                view2.showFieldError(LoginEditTexts.LOGIN_CONFIRM_PASSWORD, 2131952025);
            }
            return true;
        }
        if (Intrinsics.areEqual(password, confirm)) {
            return false;
        }
        view = (AuthView) getPresenter();
        if (view != null) {
            view.showFieldError(LoginEditTexts.LOGIN_CONFIRM_PASSWORD, 2131951904);
        }
        return true;
    }

    /**
     * Accepts null, which TextUtils.isEmpty treats as empty; non-empty input must fully match
     * Android's EMAIL_ADDRESS pattern.
     */
    public final boolean validateEmail(String email) {
        AuthView view;
        if (TextUtils.isEmpty(email)) {
            AuthView view2 = (AuthView) getPresenter();
            if (view2 != null) {
                view2.showFieldError(LoginEditTexts.LOGIN_EMAIL, 2131952025);
            }
            return true;
        }
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return false;
        }
        view = (AuthView) getPresenter();
        if (view != null) {
            view.showFieldError(LoginEditTexts.LOGIN_EMAIL, 2131952028);
        }
        return true;
    }

    /**
     * The error goes to whichever field is passed in. A 7-character password fails the length rule
     * and returns true; 8 characters return false.
     */
    public final boolean validatePassword(LoginEditTexts loginEditTexts, String password) {
        AuthView view;
        Intrinsics.checkNotNullParameter(loginEditTexts, "<this>");
        Intrinsics.checkNotNullParameter(password, "password");
        if (TextUtils.isEmpty(password)) {
            AuthView view2 = (AuthView) getPresenter();
            if (view2 != null) {
                view2.showFieldError(loginEditTexts, 2131952025);
            }
            return true;
        }
        if (password.length() >= 8) {
            return false;
        }
        view = (AuthView) getPresenter();
        if (view != null) {
            view.showFieldError(loginEditTexts, 2131952029);
        }
        return true;
    }

    /** The screen this presenter drives (its presenter reference), or null when gone. */
    protected final DialogHelper2 getView() {
        return getPresenter();
    }

    protected final boolean getLoading() {
        return this.loading;
    }

    /**
     * The indicator is updated before the flag is stored; with no view only the flag changes.
     */
    protected final void setLoading(boolean z) {
        AuthView view = (AuthView) getPresenter();
        if (view != null) {
            view.showLoadingIndicator(z);
        }
        this.loading = z;
    }

    protected final void showLoading() {
        setLoading(true);
        AuthView view = (AuthView) getPresenter();
        if (view != null) {
            view.setSubmitEnabled(false);
        }
    }
    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
