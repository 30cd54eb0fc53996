package unnamed;

import com.dordario.ev.view.user.LoginEditTexts;

/**
 * A form screen driven by an AuthBasePresenter (login, profile): field errors, the busy state and
 * the submit buttons.
 */
public interface AuthView extends DialogHelper2 {

    /** Shows the message (a string resource) as the field's error. */
    void showFieldError(LoginEditTexts field, int messageRes);

    /** Moves the focus to the field, e.g. the first one that failed validation. */
    void highlightField(LoginEditTexts field);

    void setSubmitEnabled(boolean enabled);

    void showLoadingIndicator(boolean loading);
}
