/*
 * Typed view holder for the login_screen layout. It holds 22 child views under a ConstraintLayout
 * root, among them text input fields with their layouts, title and message texts, two guidelines,
 * a ProgressView and a Facebook LoginButton. inflate builds the layout unattached, optionally adds
 * it to the parent and calls bind. bind resolves every child by id in a fixed order and builds the
 * binding only when all of them are present. Several field names differ from their ids, so the id
 * is the reliable link to the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import com.dordario.ev.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dordario.ev.view.widgets.ProgressView;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.iconics.view.IconicsImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to id action_text.
     */
    @NonNull
    public final TextView actionText;

    /**
     * Bound to id c_field; confirmLayout is bound to c_layout.
     */
    @NonNull
    public final TextInputEditText confirmInput;

    @NonNull
    public final TextInputLayout confirmLayout;

    /**
     * Bound to id guide_end.
     */
    @NonNull
    public final Guideline endGuideline;

    /**
     * Bound to id u_field; the field bound to u_layout is named usernameLayout.
     */
    @NonNull
    public final TextInputEditText emailInput;

    /**
     * A second ConstraintLayout, found inside the root and bound to id form_container.
     */
    @NonNull
    public final ConstraintLayout formContainer;

    /**
     * Bound to id facebook_login.
     */
    @NonNull
    public final LoginButton facebookButton;

    /**
     * Bound to id policy_view.
     */
    @NonNull
    public final TextView footerView;

    /**
     * Bound to id helper_view.
     */
    @NonNull
    public final TextView helperView;

    /**
     * IconicsImageView from the iconics library, bound to id icon_view.
     */
    @NonNull
    public final IconicsImageView iconView;

    /**
     * Bound to id name_layout.
     */
    @NonNull
    public final TextInputLayout nameLayout;

    /**
     * Bound to id name_field; nameLayout is bound to name_layout.
     */
    @NonNull
    public final TextInputEditText nameInput;

    /**
     * Bound to id error_view.
     */
    @NonNull
    public final TextView errorView;

    /**
     * Bound to id p_field; passwordLayout is bound to p_layout.
     */
    @NonNull
    public final TextInputEditText passwordInput;

    /**
     * Bound to id p_layout.
     */
    @NonNull
    public final TextInputLayout passwordLayout;

    /**
     * Bound to id progress_view; ListScreenBinding uses a different id, list_progress_view, for
     * its ProgressView.
     */
    @NonNull
    public final ProgressView progressView;

    /**
     * Space widget bound to id spacer; it is the first view bind looks up.
     */
    @NonNull
    public final Space spacer;

    /**
     * Bound to id guide_start.
     */
    @NonNull
    public final Guideline startGuideline;

    /**
     * Bound to id social_buttons.
     */
    @NonNull
    public final LinearLayout socialRow;

    /**
     * Bound to id subtitle_view.
     */
    @NonNull
    public final TextView subtitleView;

    /**
     * Bound to id title_view.
     */
    @NonNull
    public final TextView titleView;

    /**
     * Bound to id u_layout.
     */
    @NonNull
    public final TextInputLayout usernameLayout;

    /**
     * Constructor parameters follow the lookup order in bind rather than the field order. Many
     * parameters share a type (six TextView, four TextInputEditText, four TextInputLayout), so
     * swapped arguments would still compile but bind the wrong views.
     */
    private LoginScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Space spacer,
            @NonNull TextInputLayout usernameLayout, @NonNull LinearLayout socialRow,
            @NonNull TextInputLayout passwordLayout, @NonNull ConstraintLayout formContainer,
            @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline, @NonNull TextInputEditText emailInput,
            @NonNull TextInputEditText passwordInput, @NonNull IconicsImageView iconView,
            @NonNull TextView helperView, @NonNull TextInputEditText nameInput,
            @NonNull TextInputEditText confirmInput, @NonNull ProgressView progressView,
            @NonNull TextView errorView, @NonNull TextView actionText,
            @NonNull TextInputLayout confirmLayout, @NonNull TextInputLayout nameLayout,
            @NonNull TextView footerView, @NonNull LoginButton facebookButton) {
        this.rootView = rootView;
        this.spacer = spacer;
        this.usernameLayout = usernameLayout;
        this.socialRow = socialRow;
        this.passwordLayout = passwordLayout;
        this.formContainer = formContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.iconView = iconView;
        this.helperView = helperView;
        this.nameInput = nameInput;
        this.confirmInput = confirmInput;
        this.progressView = progressView;
        this.errorView = errorView;
        this.actionText = actionText;
        this.confirmLayout = confirmLayout;
        this.nameLayout = nameLayout;
        this.footerView = footerView;
        this.facebookButton = facebookButton;
    }

    @NonNull
    public static LoginScreenBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all 22 lookups one error exit. id is set before each search, so
        // breaking out leaves it on the absent view; e.g. if only facebook_login is missing, the
        // 21 earlier lookups succeed and the message names facebook_login.
        missingId: {
            // Lookups start with spacer and end with facebook_login; reordering them changes which
            // id is reported when several views are missing.
            id = R.id.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, R.id.spacer);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.u_layout;
            TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, R.id.u_layout);
            if (usernameLayout == null) {
                break missingId;
            }

            id = R.id.social_buttons;
            LinearLayout socialRow = ViewBindings.findChildViewById(rootView, R.id.social_buttons);
            if (socialRow == null) {
                break missingId;
            }

            id = R.id.p_layout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, R.id.p_layout);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.form_container;
            ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, R.id.form_container);
            if (formContainer == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.subtitle_view);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.guide_start;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, R.id.guide_start);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.guide_end;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, R.id.guide_end);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.u_field;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, R.id.u_field);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.p_field;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, R.id.p_field);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.icon_view;
            IconicsImageView iconView = ViewBindings.findChildViewById(rootView, R.id.icon_view);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.helper_view;
            TextView helperView = ViewBindings.findChildViewById(rootView, R.id.helper_view);
            if (helperView == null) {
                break missingId;
            }

            id = R.id.name_field;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, R.id.name_field);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.c_field;
            TextInputEditText confirmInput = ViewBindings.findChildViewById(rootView, R.id.c_field);
            if (confirmInput == null) {
                break missingId;
            }

            id = R.id.progress_view;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.error_view;
            TextView errorView = ViewBindings.findChildViewById(rootView, R.id.error_view);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, R.id.action_text);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.c_layout;
            TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, R.id.c_layout);
            if (confirmLayout == null) {
                break missingId;
            }

            id = R.id.name_layout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, R.id.name_layout);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.policy_view;
            TextView footerView = ViewBindings.findChildViewById(rootView, R.id.policy_view);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.facebook_login;
            // This is the last lookup, so a layout lacking this view fails only after all other
            // views were found.
            LoginButton facebookButton = ViewBindings.findChildViewById(rootView, R.id.facebook_login);
            if (facebookButton == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; another root type
            // throws ClassCastException here, after every child was found.
            return new LoginScreenBinding((ConstraintLayout) rootView, spacer, usernameLayout, socialRow,
                    passwordLayout, formContainer, titleView, subtitleView, startGuideline, endGuideline,
                    emailInput, passwordInput, iconView, helperView, nameInput, confirmInput, progressView,
                    errorView, actionText, confirmLayout, nameLayout, footerView, facebookButton);
        }
        // getResourceName turns the numeric id into its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoginScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView rather than by inflate, so the inflated root itself
        // is bound; passing true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.login_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed to bind, not formContainer.
        return rootView;
    }
}
