/*
 * Drives a profile screen built from one bound layout: it turns the form's five text fields into
 * ProfileDataModel snapshots for the presenter, and it carries out the presenter's view calls by
 * showing, hiding and enabling fields and buttons. Button clicks read the form through
 * readFormData and hand it to the presenter. Log out first asks for confirmation in a dialog whose
 * positive button reaches the presenter through ProfileLogOutCallback, and error dialogs may add a
 * retry button through ProfileResourceDialog. The layout variants all start from
 * showLoggedOutLayout, then adjust the message lines and the extra button, and each is applied
 * inside animateFormChange. Setup runs in onViewCreated before the presenter is initialised, and
 * onActivityResult lets the presenter claim results first.
 */
package com.dordario.ev.view.main.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.user.LoginActivity;
import com.dordario.ev.view.user.LoginEditTexts;
import com.dordario.ev.view.widgets.EmptyView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.lang.ref.WeakReference;

import kotlin.NoWhenBranchMatchedException;

import unnamed.BaseBindingFragment;
import unnamed.BaseFragment;
import unnamed.DialogExtensionsKt;
import unnamed.ImageUtilsKt;
import unnamed.LoginFormBinding;
import unnamed.ProfilePresenter;
import unnamed.ProfileView;
import unnamed.ViewExtensionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * The ProfileView methods overridden below are the calls the presenter makes back into this
 * screen; the private helpers above them only arrange the bound views.
 */
public final class ProfileFragment extends BaseBindingFragment<LoginFormBinding> implements ProfileView {
    /**
     * The presenter gets the fragment only through a WeakReference, and this single instance is
     * the one that every click handler, dialog callback and lifecycle hook below talks to.
     */
    private final ProfilePresenter presenter = new ProfilePresenterImpl(new WeakReference(this));

    /**
     * Builds a fresh model from the current text of all five fields on each call, so the presenter
     * sees what is on screen at click time. String.valueOf never returns null, so the model's
     * non-null checks are met. The email goes to the constructor because the model has no setter
     * for it.
     */
    private final ProfileDataModel readFormData() {
        String string = String.valueOf(((LoginFormBinding) getBinding()).profileEmail.getText());
        String string2 = String.valueOf(((LoginFormBinding) getBinding()).profileName.getText());
        String string3 = String.valueOf(((LoginFormBinding) getBinding()).profilePassword.getText());
        String string4 = String.valueOf(((LoginFormBinding) getBinding()).profileConfirmPassword.getText());
        String string5 = String.valueOf(((LoginFormBinding) getBinding()).profileNewPassword.getText());
        ProfileDataModel profileDataModel = new ProfileDataModel(string);
        profileDataModel.setName(string2);
        profileDataModel.setPassword(string3);
        profileDataModel.setConfirmPassword(string4);
        profileDataModel.setNewPassword(string5);
        return profileDataModel;
    }

    /**
     * Attaches the icon, sized by the given dimension resource, to the text view through the
     * inherited setTextViewDrawables. When the fragment is detached, getActivity() is null and
     * null is passed instead of a drawable.
     */
    private final void setButtonIcon(TextView textView, GoogleMaterial.Icon icon) {
        FragmentActivity activity = getActivity();
        BaseFragment.setTextViewDrawables(this, textView, activity != null ? ImageUtilsKt.iconWithSize(activity, icon, 2131165472) : null, null, 2, null);
    }

    /**
     * Switches the extra button between two modes by choosing icon, background and text together.
     * True gives the shopping cart icon with 2131230911 and 2131952470; false gives the email icon
     * with 2131230914 and 2131951688. The purchase layout passes true and the email layout passes
     * false.
     */
    private final void updateExtraButton(boolean z) {
        GoogleMaterial.Icon gmd_email;
        if (z) {
            gmd_email = GoogleMaterial.Icon.gmd_shopping_cart;
        } else {
            gmd_email = GoogleMaterial.Icon.gmd_email;
        }
        int i = z ? 2131230911 : 2131230914;
        int i2 = z ? 2131952470 : 2131951688;
        ((LoginFormBinding) getBinding()).profileExtraButton.setBackgroundResource(i);
        ((LoginFormBinding) getBinding()).profileExtraButton.setText(i2);
        TextView textView = ((LoginFormBinding) getBinding()).profileExtraButton;
        Intrinsics.checkNotNullExpressionValue(textView, "profileExtraButton");
        setButtonIcon(textView, gmd_email);
    }

    /**
     * Registers each of the five edit texts with its own layout through the inherited
     * clearErrorOnInput, using the same field-to-layout pairs that getInputLayout hands to the
     * presenter.
     */
    private final void setupInputFields() {
        TextInputEditText textInputEditText = ((LoginFormBinding) getBinding()).profileEmail;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "profileEmail");
        clearErrorOnInput(textInputEditText, ((LoginFormBinding) getBinding()).profileEmailLayout);
        TextInputEditText textInputEditText2 = ((LoginFormBinding) getBinding()).profileName;
        Intrinsics.checkNotNullExpressionValue(textInputEditText2, "profileName");
        clearErrorOnInput(textInputEditText2, ((LoginFormBinding) getBinding()).profileNameLayout);
        TextInputEditText textInputEditText3 = ((LoginFormBinding) getBinding()).profilePassword;
        Intrinsics.checkNotNullExpressionValue(textInputEditText3, "profilePassword");
        clearErrorOnInput(textInputEditText3, ((LoginFormBinding) getBinding()).profilePasswordLayout);
        TextInputEditText textInputEditText4 = ((LoginFormBinding) getBinding()).profileNewPassword;
        Intrinsics.checkNotNullExpressionValue(textInputEditText4, "profileNewPassword");
        clearErrorOnInput(textInputEditText4, ((LoginFormBinding) getBinding()).profileNewPasswordLayout);
        TextInputEditText textInputEditText5 = ((LoginFormBinding) getBinding()).profileConfirmPassword;
        Intrinsics.checkNotNullExpressionValue(textInputEditText5, "profileConfirmPassword");
        clearErrorOnInput(textInputEditText5, ((LoginFormBinding) getBinding()).profileConfirmPasswordLayout);
    }

    /**
     * Only the name edit text goes through the inherited setupNameInput; the email and password
     * edit texts get no such step.
     */
    private final void configureNameField() {
        TextInputEditText textInputEditText = ((LoginFormBinding) getBinding()).profileName;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "profileName");
        setupNameInput(textInputEditText);
    }

    /**
     * Sets fixed icons on three buttons. The extra button is left out because updateExtraButton
     * picks its icon by mode.
     */
    private final void setupButtonIcons() {
        TextView textView = ((LoginFormBinding) getBinding()).profileSaveButton;
        Intrinsics.checkNotNullExpressionValue(textView, "profileSaveButton");
        setButtonIcon(textView, GoogleMaterial.Icon.gmd_cloud_upload);
        TextView textView2 = ((LoginFormBinding) getBinding()).profileChangePasswordButton;
        Intrinsics.checkNotNullExpressionValue(textView2, "profileChangePasswordButton");
        setButtonIcon(textView2, GoogleMaterial.Icon.gmd_vpn_key);
        TextView textView3 = ((LoginFormBinding) getBinding()).profileLogOutButton;
        Intrinsics.checkNotNullExpressionValue(textView3, "profileLogOutButton");
        setButtonIcon(textView3, GoogleMaterial.Icon.gmd_power_settings_new);
    }

    private final void setupViews() {
        setupButtonIcons();
        setupClickListeners();
    }

    /**
     * Save, change password and the extra button each send a fresh readFormData snapshot to a
     * different presenter method. Log out goes to a confirmation dialog instead of the presenter.
     */
    private final void setupClickListeners() {
        ((LoginFormBinding) getBinding()).profileSaveButton.setOnClickListener(view -> onSaveClicked(this, view));
        ((LoginFormBinding) getBinding()).profileChangePasswordButton.setOnClickListener(view -> onChangePasswordClicked(this, view));
        ((LoginFormBinding) getBinding()).profileExtraButton.setOnClickListener(view -> onExtraButtonClicked(this, view));
        ((LoginFormBinding) getBinding()).profileLogOutButton.setOnClickListener(view -> onLogOutClicked(this, view));
    }

    private static final void onSaveClicked(ProfileFragment profileFragment, View view) {
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        profileFragment.presenter.saveProfile(profileFragment.readFormData());
    }

    private static final void onChangePasswordClicked(ProfileFragment profileFragment, View view) {
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        profileFragment.presenter.onPasswordSubmitted(profileFragment.readFormData());
    }

    /**
     * The presenter receives the whole form even though the button's action depends on the mode
     * set by updateExtraButton.
     */
    private static final void onExtraButtonClicked(ProfileFragment profileFragment, View view) {
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        profileFragment.presenter.onExtraButtonClicked(profileFragment.readFormData());
    }

    /**
     * Log out does not read the form; the presenter is reached only if the dialog's positive
     * button is pressed.
     */
    private static final void onLogOutClicked(ProfileFragment profileFragment, View view) {
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        profileFragment.showLogOutConfirm();
    }

    /**
     * Gives the empty view's button the same background id, 2131230911, that the extra button uses
     * in purchase mode, and routes its click to onEmptyViewButtonClicked.
     */
    private final void setupEmptyViewAction() {
        ((LoginFormBinding) getBinding()).profileEmptyView.setButtonBackground(2131230911);
        // Local Function1 taking the clicked view; it reaches the presenter through the static
        // getPresenter accessor instead of the private field.
        final class EmptyViewCtaClick extends Lambda implements Function1 {
            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                getPresenter(ProfileFragment.this).onEmptyViewButtonClicked();
            }

            @Override
            public Object invoke(Object obj) {
                onClick((View) obj);
                return Unit.INSTANCE;
            }

            EmptyViewCtaClick() {
                super(1);
            }
        }
        ((LoginFormBinding) getBinding()).profileEmptyView.setOnCtaButtonClickListener(new EmptyViewCtaClick());
    }

    /**
     * Layouts are set up before the name input and the error-clearing watchers. setupInputLayouts
     * does nothing without an activity, while the other two steps still run.
     */
    private final void initFields() {
        setupInputLayouts();
        configureNameField();
        setupInputFields();
    }

    /**
     * The three password layouts share setupPasswordLayout; email and name each get their own
     * setup.
     */
    private final void setupInputLayouts() {
        // When the fragment is detached, none of the five layouts are configured.
        if (getActivity() != null) {
            TextInputLayout textInputLayout = ((LoginFormBinding) getBinding()).profileEmailLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout, "profileEmailLayout");
            setupEmailLayout(textInputLayout);
            TextInputLayout textInputLayout2 = ((LoginFormBinding) getBinding()).profileNameLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout2, "profileNameLayout");
            setupNameLayout(textInputLayout2);
            TextInputLayout textInputLayout3 = ((LoginFormBinding) getBinding()).profilePasswordLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout3, "profilePasswordLayout");
            setupPasswordLayout(textInputLayout3);
            TextInputLayout textInputLayout4 = ((LoginFormBinding) getBinding()).profileNewPasswordLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout4, "profileNewPasswordLayout");
            setupPasswordLayout(textInputLayout4);
            TextInputLayout textInputLayout5 = ((LoginFormBinding) getBinding()).profileConfirmPasswordLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout5, "profileConfirmPasswordLayout");
            setupPasswordLayout(textInputLayout5);
        }
    }

    /**
     * Does nothing when detached. The negative button has no action, so cancelling calls nothing
     * on the presenter; only the positive button, through ProfileLogOutCallback, calls logOut.
     */
    private final void showLogOutConfirm() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            final class LogOutDialogBuilder extends Lambda implements Function1 {
                public final void build(MaterialDialog alertBuilder) {
                    Intrinsics.checkNotNullParameter(alertBuilder, "$this$alert");
                    alertBuilder.negativeButton(2131951676, null, null);
                    alertBuilder.positiveButton(2131951689, null, new ProfileLogOutCallback(ProfileFragment.this));
                }

                @Override
                public Object invoke(Object obj) {
                    build((MaterialDialog) obj);
                    return Unit.INSTANCE;
                }

                LogOutDialogBuilder() {
                    super(1);
                }
            }
            DialogExtensionsKt.showResourceMessageDialog(activity, 2131952294, 2131952293, new LogOutDialogBuilder());
        }
    }

    /**
     * Base layout shared by the three showProfileWith variants. It clears all errors, shows email,
     * name and the log-out, extra and save buttons, and hides the new and confirm password
     * layouts, undoing ChangePasswordFormSwitch. The message lines and the extra button's mode are
     * left to the caller. The password layout and the change password button are not touched.
     */
    private final void showLoggedOutLayout() {
        clearErrors();
        TextInputLayout textInputLayout = ((LoginFormBinding) getBinding()).profileEmailLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout, "profileEmailLayout");
        ViewExtensionsKt.show(textInputLayout);
        TextInputLayout textInputLayout2 = ((LoginFormBinding) getBinding()).profileNameLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout2, "profileNameLayout");
        ViewExtensionsKt.show(textInputLayout2);
        TextView textView = ((LoginFormBinding) getBinding()).profileLogOutButton;
        Intrinsics.checkNotNullExpressionValue(textView, "profileLogOutButton");
        ViewExtensionsKt.show(textView);
        TextView textView2 = ((LoginFormBinding) getBinding()).profileExtraButton;
        Intrinsics.checkNotNullExpressionValue(textView2, "profileExtraButton");
        ViewExtensionsKt.show(textView2);
        TextView textView3 = ((LoginFormBinding) getBinding()).profileSaveButton;
        Intrinsics.checkNotNullExpressionValue(textView3, "profileSaveButton");
        ViewExtensionsKt.show(textView3);
        TextInputLayout textInputLayout3 = ((LoginFormBinding) getBinding()).profileNewPasswordLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout3, "profileNewPasswordLayout");
        ViewExtensionsKt.hide(textInputLayout3);
        TextInputLayout textInputLayout4 = ((LoginFormBinding) getBinding()).profileConfirmPasswordLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout4, "profileConfirmPasswordLayout");
        ViewExtensionsKt.hide(textInputLayout4);
    }

    /**
     * Shows or hides the error message and the plain message together, so this method never shows
     * one without the other.
     */
    private final void setMessageVisibility(boolean z) {
        TextView textView = ((LoginFormBinding) getBinding()).profileErrorMessage;
        Intrinsics.checkNotNullExpressionValue(textView, "profileErrorMessage");
        ViewExtensionsKt.setVisibleOrGone(textView, z);
        TextView textView2 = ((LoginFormBinding) getBinding()).profileMessage;
        Intrinsics.checkNotNullExpressionValue(textView2, "profileMessage");
        ViewExtensionsKt.setVisibleOrGone(textView2, z);
    }

    /**
     * Prefers the host activity's openLogin. Only when no BaseActivity is available does it start
     * LoginActivity for a result with request code 102, and that result comes back through
     * onActivityResult.
     */
    @Override
    public void showLogin() {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.openLogin();
        }
        if (getBaseActivity() == null) {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 102);
        }
    }

    /**
     * Swaps the profile layout for the password-change layout inside animateFormChange, passing
     * the flag z through unchanged; the switch itself runs as the Function0 given to that call.
     */
    @Override
    public void showChangePasswordForm(boolean z) {
        ScrollView scrollView = ((LoginFormBinding) getBinding()).profileForm;
        Intrinsics.checkNotNullExpressionValue(scrollView, "profileForm");
        final class ChangePasswordFormSwitch extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                switchForm();
                return Unit.INSTANCE;
            }

            /**
             * Clears errors first so none carry over, hides every profile field, button and
             * message line, then shows only the new and confirm password layouts. The current
             * password layout and the change password button keep their state.
             */
            public final void switchForm() {
                ProfileFragment.this.clearErrors();
                TextInputLayout textInputLayout = ((LoginFormBinding) ProfileFragment.this.getBinding()).profileEmailLayout;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "profileEmailLayout");
                ViewExtensionsKt.hide(textInputLayout);
                TextInputLayout textInputLayout2 = ((LoginFormBinding) ProfileFragment.this.getBinding()).profileNameLayout;
                Intrinsics.checkNotNullExpressionValue(textInputLayout2, "profileNameLayout");
                ViewExtensionsKt.hide(textInputLayout2);
                TextView textView = ((LoginFormBinding) ProfileFragment.this.getBinding()).profileLogOutButton;
                Intrinsics.checkNotNullExpressionValue(textView, "profileLogOutButton");
                ViewExtensionsKt.hide(textView);
                TextView textView2 = ((LoginFormBinding) ProfileFragment.this.getBinding()).profileExtraButton;
                Intrinsics.checkNotNullExpressionValue(textView2, "profileExtraButton");
                ViewExtensionsKt.hide(textView2);
                TextView textView3 = ((LoginFormBinding) ProfileFragment.this.getBinding()).profileSaveButton;
                Intrinsics.checkNotNullExpressionValue(textView3, "profileSaveButton");
                ViewExtensionsKt.hide(textView3);
                TextView textView4 = ((LoginFormBinding) ProfileFragment.this.getBinding()).profileErrorMessage;
                Intrinsics.checkNotNullExpressionValue(textView4, "profileErrorMessage");
                ViewExtensionsKt.hide(textView4);
                TextView textView5 = ((LoginFormBinding) ProfileFragment.this.getBinding()).profileMessage;
                Intrinsics.checkNotNullExpressionValue(textView5, "profileMessage");
                ViewExtensionsKt.hide(textView5);
                TextInputLayout textInputLayout3 = ((LoginFormBinding) ProfileFragment.this.getBinding()).profileNewPasswordLayout;
                Intrinsics.checkNotNullExpressionValue(textInputLayout3, "profileNewPasswordLayout");
                ViewExtensionsKt.show(textInputLayout3);
                TextInputLayout textInputLayout4 = ((LoginFormBinding) ProfileFragment.this.getBinding()).profileConfirmPasswordLayout;
                Intrinsics.checkNotNullExpressionValue(textInputLayout4, "profileConfirmPasswordLayout");
                ViewExtensionsKt.show(textInputLayout4);
            }

            ChangePasswordFormSwitch() {
                super(0);
            }
        }
        animateFormChange(scrollView, z, new ChangePasswordFormSwitch());
    }

    /**
     * Toggles the enabled state of all five layouts and four buttons without touching visibility,
     * so a part hidden by a layout switch stays hidden.
     */
    @Override
    public void setFormEnabled(boolean z) {
        ((LoginFormBinding) getBinding()).profileEmailLayout.setEnabled(z);
        ((LoginFormBinding) getBinding()).profileNameLayout.setEnabled(z);
        ((LoginFormBinding) getBinding()).profilePasswordLayout.setEnabled(z);
        ((LoginFormBinding) getBinding()).profileNewPasswordLayout.setEnabled(z);
        ((LoginFormBinding) getBinding()).profileConfirmPasswordLayout.setEnabled(z);
        ((LoginFormBinding) getBinding()).profileSaveButton.setEnabled(z);
        ((LoginFormBinding) getBinding()).profileChangePasswordButton.setEnabled(z);
        ((LoginFormBinding) getBinding()).profileExtraButton.setEnabled(z);
        ((LoginFormBinding) getBinding()).profileLogOutButton.setEnabled(z);
    }

    /**
     * Maps each LoginEditTexts value to its layout so the presenter can address a field; for
     * example, LOGIN_NEW_PASSWORD gives profileNewPasswordLayout. A value not listed here ends in
     * NoWhenBranchMatchedException.
     */
    @Override
    public TextInputLayout getInputLayout(LoginEditTexts loginEditTexts) {
        Intrinsics.checkNotNullParameter(loginEditTexts, "textViewId");
        switch (loginEditTexts) {
            case LOGIN_NEW_PASSWORD:
                return ((LoginFormBinding) getBinding()).profileNewPasswordLayout;
            case LOGIN_EMAIL:
                return ((LoginFormBinding) getBinding()).profileEmailLayout;
            case LOGIN_CONFIRM_PASSWORD:
                return ((LoginFormBinding) getBinding()).profileConfirmPasswordLayout;
            case LOGIN_PASSWORD:
                return ((LoginFormBinding) getBinding()).profilePasswordLayout;
            case LOGIN_NAME:
                return ((LoginFormBinding) getBinding()).profileNameLayout;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Email variant: base layout, both message lines shown, and the extra button in its email mode
     * (false).
     */
    @Override
    public void showProfileWithEmailAction(boolean z) {
        ScrollView scrollView = ((LoginFormBinding) getBinding()).profileForm;
        Intrinsics.checkNotNullExpressionValue(scrollView, "profileForm");
        final class EmailActionLayout extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                apply();
                return Unit.INSTANCE;
            }

            public final void apply() {
                ProfileFragment.showLoggedOutLayoutFor(ProfileFragment.this);
                ProfileFragment.applyMessageVisibility(ProfileFragment.this, true);
                ProfileFragment.setExtraButtonMode(ProfileFragment.this, false);
            }

            EmailActionLayout() {
                super(0);
            }
        }
        animateFormChange(scrollView, z, new EmailActionLayout());
    }

    /**
     * Only the progress view reacts. Fields are not disabled here; that is done by setFormEnabled.
     */
    @Override
    public void showLoading(boolean z) {
        ((LoginFormBinding) getBinding()).progressView.setLoading(z);
    }

    /**
     * Copies every model field into its edit text, including the three password fields, which
     * makes it the inverse of readFormData; an empty model string empties the field.
     */
    @Override
    public void showProfileData(ProfileDataModel profileDataModel) {
        Intrinsics.checkNotNullParameter(profileDataModel, "profileData");
        ((LoginFormBinding) getBinding()).profileName.setText(profileDataModel.getName());
        ((LoginFormBinding) getBinding()).profileEmail.setText(profileDataModel.getEmail());
        ((LoginFormBinding) getBinding()).profilePassword.setText(profileDataModel.getPassword());
        ((LoginFormBinding) getBinding()).profileNewPassword.setText(profileDataModel.getNewPassword());
        ((LoginFormBinding) getBinding()).profileConfirmPassword.setText(profileDataModel.getConfirmPassword());
    }

    /**
     * Does nothing unless the host activity is a BaseActivity; the instanceof check keeps other
     * hosts from being cast.
     */
    @Override
    public void openBilling() {
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity = null;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.openToBuyClicked();
        }
    }

    /**
     * The empty view and the form are mutually exclusive: true shows the empty view and hides the
     * top divider and the form, and false does the reverse.
     */
    @Override
    public void showEmptyView(boolean z) {
        EmptyView emptyView = ((LoginFormBinding) getBinding()).profileEmptyView;
        Intrinsics.checkNotNullExpressionValue(emptyView, "profileEmptyView");
        ViewExtensionsKt.setVisibleOrGone(emptyView, z);
        View view = ((LoginFormBinding) getBinding()).profileTopDivider;
        Intrinsics.checkNotNullExpressionValue(view, "profileTopDivider");
        ViewExtensionsKt.setVisibleOrGone(view, !z);
        ScrollView scrollView = ((LoginFormBinding) getBinding()).profileForm;
        Intrinsics.checkNotNullExpressionValue(scrollView, "profileForm");
        ViewExtensionsKt.setVisibleOrGone(scrollView, !z);
    }

    /**
     * Purchase variant: base layout, message lines hidden, and the extra button in its shopping
     * cart mode (true).
     */
    @Override
    public void showProfileWithPurchaseAction(boolean z) {
        ScrollView scrollView = ((LoginFormBinding) getBinding()).profileForm;
        Intrinsics.checkNotNullExpressionValue(scrollView, "profileForm");
        final class PurchaseActionLayout extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                apply();
                return Unit.INSTANCE;
            }

            public final void apply() {
                ProfileFragment.showLoggedOutLayoutFor(ProfileFragment.this);
                ProfileFragment.applyMessageVisibility(ProfileFragment.this, false);
                ProfileFragment.setExtraButtonMode(ProfileFragment.this, true);
            }

            PurchaseActionLayout() {
                super(0);
            }
        }
        animateFormChange(scrollView, z, new PurchaseActionLayout());
    }

    /**
     * Passes false for attachToParent, so the root is not added to viewGroup here.
     */
    @Override
    public LoginFormBinding inflateBinding(ViewGroup viewGroup) {
        LoginFormBinding inflate = LoginFormBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * Clears errors on all five layouts. It is called by showLoggedOutLayout, by the password-form
     * switch and on back press.
     */
    @Override
    public void clearErrors() {
        TextInputLayout textInputLayout = ((LoginFormBinding) getBinding()).profileEmailLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout, "profileEmailLayout");
        clearError(textInputLayout);
        TextInputLayout textInputLayout2 = ((LoginFormBinding) getBinding()).profileNameLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout2, "profileNameLayout");
        clearError(textInputLayout2);
        TextInputLayout textInputLayout3 = ((LoginFormBinding) getBinding()).profilePasswordLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout3, "profilePasswordLayout");
        clearError(textInputLayout3);
        TextInputLayout textInputLayout4 = ((LoginFormBinding) getBinding()).profileNewPasswordLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout4, "profileNewPasswordLayout");
        clearError(textInputLayout4);
        TextInputLayout textInputLayout5 = ((LoginFormBinding) getBinding()).profileConfirmPasswordLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout5, "profileConfirmPasswordLayout");
        clearError(textInputLayout5);
    }

    /**
     * The presenter gets the first chance at each result, including request 102 from showLogin;
     * only results it reports as unhandled reach the superclass.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (!this.presenter.handleActivityResult(getActivity(), i, i2, intent)) {
            super.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.onStop2();
    }

    /**
     * Empty-view action, listeners, icons and field setup are all in place before presenter.init,
     * so any view method the presenter calls during init finds a wired form.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupEmptyViewAction();
        setupViews();
        initFields();
        this.presenter.init(getActivity());
    }

    /**
     * Nothing is shown when detached. The title id is fixed, the message is resource i, and z
     * decides through ProfileResourceDialog whether a retry button is added.
     */
    @Override
    public void showErrorDialog(int i, boolean z) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogExtensionsKt.showResourceMessageDialog(activity, 2131951688, i, new ProfileResourceDialog(z, this));
        }
    }

    /**
     * Variant with no extra action: base layout, message lines hidden, then the extra button
     * hidden.
     */
    @Override
    public void showProfileWithoutAction(boolean z) {
        ScrollView scrollView = ((LoginFormBinding) getBinding()).profileForm;
        Intrinsics.checkNotNullExpressionValue(scrollView, "profileForm");
        final class NoActionLayout extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                apply();
                return Unit.INSTANCE;
            }

            public final void apply() {
                ProfileFragment.showLoggedOutLayoutFor(ProfileFragment.this);
                ProfileFragment.applyMessageVisibility(ProfileFragment.this, false);
                // Must run after showLoggedOutLayoutFor, because that call shows the extra button
                // again.
                TextView textView = ((LoginFormBinding) ProfileFragment.this.getBinding()).profileExtraButton;
                Intrinsics.checkNotNullExpressionValue(textView, "profileExtraButton");
                ViewExtensionsKt.hide(textView);
            }

            NoActionLayout() {
                super(0);
            }
        }
        animateFormChange(scrollView, z, new NoActionLayout());
    }

    /**
     * Errors are cleared before the presenter decides; its return value is passed straight back as
     * whether the press was handled.
     */
    @Override
    public boolean onBackPressed() {
        clearErrors();
        return this.presenter.onBackPressed();
    }

    // Static accessors used by the dialog callbacks in this package.
    public static final ProfilePresenter getPresenter(ProfileFragment profileFragment) {
        return profileFragment.presenter;
    }

    /**
     * Lets the local layout lambdas reach the private updateExtraButton.
     */
    public static final void setExtraButtonMode(ProfileFragment profileFragment, boolean z) {
        profileFragment.updateExtraButton(z);
    }

    /**
     * Lets the local layout lambdas reach the private showLoggedOutLayout.
     */
    public static final void showLoggedOutLayoutFor(ProfileFragment profileFragment) {
        profileFragment.showLoggedOutLayout();
    }

    /**
     * Lets the local layout lambdas reach the private setMessageVisibility.
     */
    public static final void applyMessageVisibility(ProfileFragment profileFragment, boolean z) {
        profileFragment.setMessageVisibility(z);
    }

    /**
     * Sets the presenter inactive without changing any view.
     */
    public final void resetPresenterState() {
        this.presenter.setActive(false);
    }
}
