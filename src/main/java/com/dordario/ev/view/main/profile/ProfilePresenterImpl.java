/*
 * Drives the profile screen: it reads and writes the stored user through AppSecurePreferences,
 * works with the signed-in Firebase user and tells the ProfileView which mode to show. The mode
 * lives in currentState, which starts at PROFILE_NOT_LOGGED_IN, becomes PROFILE_MAIN or
 * PROFILE_MAIN_UNVERIFIED through updateProfileState, becomes PROFILE_CHANGE_PASSWORD through
 * switchToChangePassword and returns to signed out after signOut. attachActivity must run before
 * anything that reaches Firebase or the context, since it alone assigns auth and weakContext.
 * Firebase work is asynchronous: each Task hands off to a static completion handler that shows a
 * dialog, updates stored data and hides the loading indicator. Successful changes post a
 * ProfileRefresh event and may send an event through TicketApiClient.
 */
package com.dordario.ev.view.main.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.dordario.ev.view.user.AuthBasePresenter;
import com.dordario.ev.view.user.LoginEditTexts;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

import java.lang.ref.WeakReference;

import unnamed.AuthView;
import unnamed.DialogHelper2;
import unnamed.Event;
import unnamed.Logger2;
import unnamed.ErrorSink;
import io.reactivex.rxjava3.core.CompletableObserver;
import unnamed.ProfilePresenter;
import unnamed.ProfileView;
import unnamed.TicketApiClient;
import unnamed.UserProfile;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.auth.AuthKt;
import io.reactivex.rxjava3.disposables.Disposable;
import com.google.firebase.Firebase;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import kotlin.text.StringsKt;
import io.reactivex.rxjava3.core.Completable;

/**
 * ProfilePresenterImpl
 *
 * Manages the user profile flow: sign-in, sign-out, email verification,
 * password change and name/email updates via Firebase Authentication.
 */
public final class ProfilePresenterImpl extends AuthBasePresenter implements ProfilePresenter {
    /**
     * Profile states:
     * - PROFILE_MAIN: Signed in and verified.
     * - PROFILE_NOT_LOGGED_IN: Signed out.
     * - PROFILE_CHANGE_PASSWORD: Changing password.
     * - PROFILE_MAIN_UNVERIFIED: Signed in but email not verified.
     */
    public enum ProfileState {
        PROFILE_MAIN,
        PROFILE_NOT_LOGGED_IN,
        PROFILE_CHANGE_PASSWORD,
        PROFILE_MAIN_UNVERIFIED
    }

    /** Firebase Authentication instance. */
    private FirebaseAuth auth;
    /** Current profile state. */
    private ProfileState currentState;
    /** Weak reference to application context. */
    private WeakReference weakContext;

    /** Reference to the profile view. */
    private final WeakReference viewRef;

    /**
     * Constructs the profile presenter with the given view reference.
     *
     * @param viewWeakReference  weak reference to the ProfileView.
     */
    public ProfilePresenterImpl(WeakReference viewWeakReference) {
        super();
        Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
        viewRef = viewWeakReference;
        // Starts as signed out; attachActivity or onStop2 move it to a signed-in mode once the
        // stored user is logged in.
        currentState = ProfileState.PROFILE_NOT_LOGGED_IN;
    }

    /**
     * Updates local user preferences with given email/name.
     *
     * @param skipView  If true, skip updating view.
     * @param email  Can be null.
     * @param name  Can be null.
     */
    private void updateLocalUser(boolean skipView, final String email, final String name) {
        // NameUpdater keeps the stored value for any null argument, so callers pass only the field
        // that changed.
        AppSecurePreferences.INSTANCE.updateUser(new NameUpdater(email, name));

        // Every local update resets the stored last-verification-email time to zero.
        AppPreferencesNonBackup.INSTANCE.setLastVerifyEmailTime(0L);
        hideLoading();
        // Rebinding reads the just-updated stored profile, so it must follow updateUser; skipView
        // lets a caller update storage and listeners without touching the screen.
        if (!skipView) {
            bindProfileToView();
            updateProfileState(false);
        }
        // Posted even when skipView is true, so subscribers to ProfileRefresh learn of the change
        // whether or not the view was rebound.
        postRefreshEvent();
    }

    /**
     * Handles sign-in result: updates UI and posts refresh if signed in.
     */
    private void onSignInResult() {
        // If storage shows no logged-in user after the sign-in result, nothing on screen changes.
        if (AppSecurePreferences.INSTANCE.isLoggedIn()) {
            final ProfileView view = viewOf(this);
            if (view != null) {
                view.setSignInVisible(false);
            }
            updateProfileState(true);
            postRefreshEvent();
        }
    }

    /**
     * Shows an error message based on the exception.
     *
     * @param exception  The exception, or null.
     * @param errorResId  Resource ID for fallback message, or -1 for none.
     */
    private void showError(final Exception exception, int errorResId) {
        // The exception's own message wins over errorResId, and a blank message counts as absent.
        // Example: a failure with a blank message and R.string.password_not_changed shows that
        // string, while the same failure with -1 shows no dialog at all.
        final String localizedMessage = exception != null ? exception.getLocalizedMessage() : null;
        // Display the error message if available
        if (localizedMessage != null && !StringsKt.isBlank(localizedMessage)) {
            final ProfileView view = viewOf(this);
            if (view != null) {
                DialogHelper2.DialogPresets.showMessage$default(view, 0, exception.getLocalizedMessage(), 1, null);
            }
        } else if (errorResId != -1) {
            // Fallback dialog to indicate an error occurred
            final ProfileView view = viewOf(this);
            if (view != null) {
                DialogHelper2.DialogPresets.showMessage$default(view, errorResId, null, 2, null);
            }
        }
        // Runs on every path, so callers in failure branches rely on it to end the loading state.
        hideLoading();
    }

    /**
     * Sends a verification email to the current user.
     */
    private void sendVerificationEmail() {
        // Needs an attached activity: without one, or without a signed-in Firebase user, no email
        // is sent and no feedback is shown.
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            final FirebaseUser firebaseUser = firebaseUserOf(this);
            if (firebaseUser != null) {
                final Task task =  firebaseUser.sendEmailVerification();
                if (task != null) {
                    final ProfilePresenterImpl presenter = this;
                    // The listener is registered with the activity, so the Task API ties its
                    // lifetime to that activity.
                    task.addOnCompleteListener(activity, (OnCompleteListener) (task_) -> onVerificationEmailSent(presenter, task_));
                }
            }
        }
    }

    /**
     * Reports the send result; a failure is logged and then shown through showError, which also
     * hides the loading indicator.
     */
    private static final void onVerificationEmailSent(ProfilePresenterImpl presenter, Task task) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            final ProfileView view = viewOf(presenter);
            if (view != null) {
                DialogHelper2.DialogPresets.showInfoMessage$default(view, R.string.email_send_success, null, 2, null);
            }
        } else {
            Logger2.logError(task.getException(), "sendEmailVerification");

            presenter.showError(task.getException(), R.string.email_send_fail);
        }
    }

    /**
     * Posts a profile refresh event on the event bus.
     */
    private void postRefreshEvent() {
        EventBus.getDefault().post(Event.ProfileRefresh.INSTANCE);
    }

    /**
     * Switches to change-password mode.
     */
    private void switchToChangePassword() {
        final ProfileView view = viewOf(this);
        if (view != null) {
            view.showChangePassword(true);
        }
        // Set after the view switch. The next onPasswordSubmitted call sees this state and submits
        // instead of switching again, and onBackPressed uses it to leave the mode.
        currentState = ProfilePresenterImpl.ProfileState.PROFILE_CHANGE_PASSWORD;
    }

    /**
     * Refreshes the profile view with current user data.
     */
    private void refreshProfile() {
        // Binding first gives the view stored data; updateProfileState then picks the main or
        // unverified layout, without animation.
        bindProfileToView();
        updateProfileState(false);
    }

    /**
     * Shows the profile screen if possible, otherwise the signed-in view.
     *
     * @param animate  Whether to animate the view.
     */
    private void showSignedInState(boolean animate) {
        // A profile screen shown by tryShowProfile takes priority; the plain signed-in view is the
        // fallback when there is no context or no purchases.
        if (tryShowProfile(animate)) {
            return;
        }
        final ProfileView view = viewOf(this);
        if (view != null) {
            view.showSignedInView(animate);
        }
    }

    /**
     * Updates UI based on email verification status.
     *
     * @param animate  Whether to animate the view.
     */
    private void updateProfileState(boolean animate) {
        // Hides sign-in first, then derives the mode from the stored verified flag, not from
        // Firebase. The flag must therefore be refreshed, as applyVerifiedState does, before this
        // call can reflect a new verification.
        final ProfileView view = viewOf(this);
        if (view != null) {
            view.setSignInVisible(false);
        }
        ProfilePresenterImpl.ProfileState state = null;
        if (isEmailVerified()) {
            showSignedInState(animate);
            state = (ProfileState) ProfileState.PROFILE_MAIN;
        } else {
            final ProfileView view2 = viewOf(this);
            if (view2 != null) {
                view2.showUnverifiedState(animate);
            }
            state = (ProfileState) ProfileState.PROFILE_MAIN_UNVERIFIED;
        }
        // Any other mode, including PROFILE_CHANGE_PASSWORD, is replaced here; this is how back
        // navigation and a successful password change leave that mode.
        currentState = state;
    }

    /**
     * Copies email, password and name from the view model into a new UserProfile.
     *
     * @param data  The profile data entered in the view.
     * @return The new UserProfile.
     */
    private UserProfile toUserModel(ProfileDataModel data) {
        // Used by saveUpdatedProfile; the entered password is copied along with email and name.
        final UserProfile userModel = new UserProfile();
        userModel.setEmail(data.getEmail());
        userModel.setPassword(data.getPassword());
        userModel.setName(data.getName());
        return userModel;
    }

    /**
     * Binds the current profile to the view.
     */
    private void bindProfileToView() {
        final UserProfile storedUser = getStoredProfile();
        final ProfileDataModel viewModel = new ProfileDataModel(storedUser.getEmail());
        viewModel.setName(storedUser.getName());
        // All three password fields are reset to empty strings on each bind, so entered passwords
        // do not survive a refresh or a completed password change.
        viewModel.setPassword("");
        viewModel.setNewPassword("");
        viewModel.setConfirmPassword("");
        final ProfileView view = viewOf(this);
        if (view != null) {
            view.setProfileData(viewModel);
        }
    }

    /**
     * Posts an event with the current user info.
     *
     * @param userProfile  The user profile to track.
     */
    private void trackUserUpdate(UserProfile userProfile) {
        // Sends the reloaded profile's id and encrypted data through postEvent with the values 0
        // and 10, where saveUpdatedProfile uses 0 and 6; NoOpDataUpdater drops the response.
        final TicketApiClient apiClient = TicketApiClient.factory.getInstance();
        final int ev = 0;
        final int ea = 10;
        NoOpDataUpdater noOpDataUpdater = NoOpDataUpdater.INSTANCE;
        TicketApiClient.postEvent(apiClient, ev, userProfile.getUserId(), userProfile.getEncryptedData(),
                ea, null, noOpDataUpdater, 16, null);
    }

    /**
     * Updates the display name in FirebaseUser if changed.
     *
     * @param name  The new name.
     * @param changed  Whether the name was modified.
     */
    private void updateDisplayName(final String name, boolean changed) {
        // An unchanged name skips Firebase entirely, so no dialog, local update or loading change
        // happens here.
        if (!changed) {
            return;
        }
        final UserProfileChangeRequest.Builder builder = new UserProfileChangeRequest.Builder();
        builder.setDisplayName(name);
        final UserProfileChangeRequest profileUpdates = builder.build();
        final FirebaseUser firebaseUser = firebaseUserOf(this);
        if (firebaseUser != null) {
            final Task task = firebaseUser.updateProfile(profileUpdates);
            if (task != null) {
                final ProfilePresenterImpl presenter = this;
                // The name is captured for onDisplayNameUpdated, which stores it locally only
                // after Firebase accepts it.
                task.addOnCompleteListener((OnCompleteListener) (task_) -> onDisplayNameUpdated(presenter, name, task_));
            }
        }
    }

    /**
     * On success, passing null as the email keeps the stored email while the new name is stored,
     * the view is rebound and a refresh is posted. On failure, -1 is passed, so only the
     * exception's message, if any, is shown.
     */
    private static final void onDisplayNameUpdated(ProfilePresenterImpl presenter, String name, Task task) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(name, "$newName");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            presenter.updateLocalUser(false, (String) null, name);
            final ProfileView view = viewOf(presenter);
            if (view != null) {
                DialogHelper2.DialogPresets.showInfoMessage$default(view, R.string.update_profile_success, null, 2, null);
            }
        } else {
            presenter.showError(task.getException(), -1);
        }
    }

    /**
     * Handles password change workflow: validate inputs, update Firebase.
     *
     * @param data  Contains current, new, and confirm passwords.
     */
    private void changePassword(ProfileDataModel data) {
        // Fields are checked in the order current, new, confirm, and a true result from a validate
        // call marks a failure, so loginEditTexts ends on the first failing field. Example: a
        // valid current password with a new password that fails validatePassword stops at
        // LOGIN_NEW_PASSWORD, and the confirmation is never checked.
        LoginEditTexts loginEditTexts = LoginEditTexts.LOGIN_PASSWORD;
        boolean invalid = validatePassword(loginEditTexts, data.getPassword());
        if (!invalid) {
            loginEditTexts = LoginEditTexts.LOGIN_NEW_PASSWORD;
            invalid = validatePassword(loginEditTexts, data.getNewPassword());
        }
        // A true result from validateConfirmPassword on the new and confirmation entries marks the
        // confirmation field as the failure.
        if (!invalid && validateConfirmPassword(data.getNewPassword(), data.getConfirmPassword())) {
            loginEditTexts = LoginEditTexts.LOGIN_CONFIRM_PASSWORD;
            invalid = true;
        }
        if (invalid) {
            final AuthView view = viewOf(this);
            if (view != null) {
                view.highlightField(loginEditTexts);
            }
            // Validation failures return before showLoading, so no Firebase call is made.
            hideLoading();
            return;
        }
        showLoading();
        final FirebaseUser firebaseUser = firebaseUserOf(this);
        if (firebaseUser != null) {
            // Firebase requires a recent sign-in before a password change, so the user is first
            // reauthenticated with the stored email and the entered current password.
            final AuthCredential credential = EmailAuthProvider.getCredential(getStoredProfile().getEmail(), data.getPassword());
            Intrinsics.checkNotNullExpressionValue(credential, "getCredential(...)");
            final Task reAuthTask = firebaseUser.reauthenticate(credential);
            if (reAuthTask != null) {
                final ProfilePresenterImpl presenter = this;
                reAuthTask.addOnCompleteListener((OnCompleteListener) (reAuth) -> {
                    // A failed reauthentication stops here: showError hides the loading indicator
                    // and updatePassword is never called.
                    if (!reAuth.isSuccessful()) {
                        presenter.showError(reAuth.getException(), R.string.password_not_changed);
                        return;
                    }
                    final Task task = firebaseUser.updatePassword(data.getNewPassword());
                    if (task != null) {
                        task.addOnCompleteListener((OnCompleteListener) (it) -> onPasswordChanged(presenter, it));
                    }
                });
            }
        }
    }

    /**
     * On success, the rebind clears the password fields and updateProfileState(true) leaves
     * PROFILE_CHANGE_PASSWORD; on failure, currentState stays PROFILE_CHANGE_PASSWORD.
     */
    private static final void onPasswordChanged(ProfilePresenterImpl presenter, Task it) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.isSuccessful()) {
            final ProfileView view = viewOf(presenter);
            if (view != null) {
                DialogHelper2.DialogPresets.showInfoMessage$default(view, R.string.password_changed, null, 2, null);
            }
            presenter.bindProfileToView();
            presenter.updateProfileState(true);
        } else {
            presenter.showError(it.getException(), R.string.password_not_changed);
        }
        // Runs after both branches; on failure, showError has already called it once.
        presenter.hideLoading();
    }

    /**
     * Saves profile changes: name, email and optionally updates Firebase.
     *
     * @param data  ProfileDataModel with new email/name.
     */
    private void saveProfileChanges(ProfileDataModel data) {
        // Changes are detected against the stored profile; if neither the email nor the name
        // differs, only a warning is shown.
        final UserProfile storedUser = getStoredProfile();
        final boolean emailChanged = !Intrinsics.areEqual(storedUser.getEmail(), data.getEmail());
        final boolean nameChanged = !Intrinsics.areEqual(storedUser.getName(), data.getName());
        if (!emailChanged & !nameChanged) {
            final ProfileView view = viewOf(this);
            if (view != null) {
                DialogHelper2.DialogPresets.showWarningMessage$default(view, R.string.no_changes, null, 2, null);
            }
        } else {
            LoginEditTexts loginEditTexts = LoginEditTexts.LOGIN_EMAIL;
            LoginEditTexts textToFocus = LoginEditTexts.LOGIN_PASSWORD;
            // The current password counts only when the email changes: the non-short-circuit &
            // still calls validatePassword, but its failure matters only if emailChanged is true.
            boolean invalid = validatePassword(textToFocus, data.getPassword()) & emailChanged;
            if (!invalid) {
                // Once the password check has passed, focus defaults to the email field.
                textToFocus = loginEditTexts;
            }
            // An empty name is an error even when only the email changed; data.getName() must be
            // non-null here.
            if (!invalid && data.getName().length() == 0) {
                final AuthView view2 = viewOf(this);
                if (view2 != null) {
                    view2.showFieldError(LoginEditTexts.LOGIN_NAME, R.string.name_field_validation_empty_name);
                }
                invalid = true;
                textToFocus = LoginEditTexts.LOGIN_NAME;
            }
            // A true result from validateEmail marks the email as failed, so invalid is set and
            // focus stays on LOGIN_EMAIL; an earlier failure keeps its own field. Example: an
            // unchanged email with an emptied name highlights LOGIN_NAME and shows its field
            // error.
            if (invalid || !validateEmail(data.getEmail())) {
                loginEditTexts = textToFocus;
            } else {
                invalid = true;
            }
            if (invalid) {
                final AuthView view3 = viewOf(this);
                if (view3 != null) {
                    view3.highlightField(loginEditTexts);
                }
            } else {
                showLoading();
                // An email change reauthenticates with the old stored email and the entered
                // password, then continues in onReauthenticated; the name update follows in that
                // chain rather than here.
                if (emailChanged) {
                    final AuthCredential credential = EmailAuthProvider.getCredential(getStoredProfile().getEmail(), data.getPassword());
                    Intrinsics.checkNotNullExpressionValue(credential, "getCredential(...)");
                    final FirebaseUser firebaseUser = firebaseUserOf(this);
                    if (firebaseUser != null) {
                        final Task task = firebaseUser.reauthenticate(credential);
                        if (task != null) {
                            final ProfilePresenterImpl presenter = this;
                            task.addOnCompleteListener((OnCompleteListener)
                                    (reAuthTask) -> onReauthenticated(presenter, data, nameChanged, reAuthTask));
                        }
                    }
                } else {
                    // Here emailChanged is false, so nameChanged must be true and
                    // updateDisplayName always proceeds past its changed check.
                    updateDisplayName(data.getName(), nameChanged);
                }
            }
        }
    }

    /**
     * A failed reauthentication still attempts the name update, then reports a generic error;
     * success continues to updateEmail with the entered address.
     */
    private static final void onReauthenticated(ProfilePresenterImpl presenter, ProfileDataModel data,
                                                boolean nameChanged, Task reAuthTask) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(reAuthTask, "reAuthTask");
        if (reAuthTask.isSuccessful()) {
            final FirebaseUser firebaseUser2 = firebaseUserOf(presenter);
            if (firebaseUser2 != null) {
                final Task task2 = firebaseUser2.updateEmail(data.getEmail());
                if (task2 != null) {
                    task2.addOnCompleteListener((OnCompleteListener) (updateTask) ->
                            onEmailUpdated(presenter, data, nameChanged, updateTask));
                }
            }
        } else {
            presenter.updateDisplayName(data.getName(), nameChanged);
            presenter.showError(reAuthTask.getException(), R.string.generic_error);
        }
    }

    /**
     * On success the steps run in this order: the verified flag is copied from Firebase, a
     * verification email is sent, the new email is stored and the view rebound, and the new
     * profile is posted to the API. The name update runs after either branch, so a failed email
     * change can still rename the user.
     */
    private static final void onEmailUpdated(ProfilePresenterImpl presenter, ProfileDataModel data,
                                             boolean nameChanged, Task updateTask) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(updateTask, "updateTask");
        if (updateTask.isSuccessful()) {
            final ProfileView view = viewOf(presenter);
            if (view != null) {
                DialogHelper2.DialogPresets.showInfoMessage$default(view, R.string.email_changed, null, 2, null);
            }
            AppSecurePreferences.INSTANCE.updateUser(new EmailVerifiedUpdater(presenter));
            presenter.sendVerificationEmail();
            // A null name keeps the stored name; the display name is stored later by
            // onDisplayNameUpdated.
            presenter.updateLocalUser(false, data.getEmail(), null);
            presenter.saveUpdatedProfile(data);
        } else {
            presenter.showError(updateTask.getException(), R.string.email_change_fail);
        }
        presenter.updateDisplayName(data.getName(), nameChanged);
    }

    /**
     * Handles the result of reloading the Firebase user.
     *
     * @param silent  If true, suppresses user-visible feedback.
     */
    private static final void onProfileReloaded(ProfilePresenterImpl presenter,
                                                boolean silent, Task task) {
        // A successful reload rebuilds a UserProfile from the refreshed Firebase user, applies its
        // verified flag and sends the tracking event. A failed reload shows
        // R.string.error_check_verification unless the exception carries a message.
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            final UserProfile updatedProfile = UserProfile.Companion.fromFirebaseUser(
                    firebaseUserOf(presenter));
            presenter.applyVerifiedState(updatedProfile.isVerified(), silent);
            presenter.trackUserUpdate(updatedProfile);
        } else {
            presenter.showError(task.getException(), R.string.error_check_verification);
        }
        // applyVerifiedState and showError already hide loading; this call covers both outcomes.
        presenter.hideLoading();
    }

    /**
     * Checks if the deep link is the email verification link.
     *
     * @param intent  incoming Intent.
     */
    private void handleVerifyEmailIntent(Intent intent) {
        // String.valueOf turns a missing URI into "null", so an intent without data never matches
        // and never triggers a reload.
        if (Intrinsics.areEqual(String.valueOf(intent.getData()), "essential-vocab://verify_email")) {
            reloadProfile(false);
        }
    }

    /**
     * Tries to show the full profile screen if a context exists and the user has purchases.
     *
     * @param animate  Whether to animate the view.
     * @return true if the profile screen was requested; false otherwise.
     */
    private boolean tryShowProfile(boolean animate) {
        // weakContext is assigned only in attachActivity, so this must run after it; a cleared
        // context or no purchases falls back to the signed-in view.
        if (weakContext.get() != null && AppSecurePreferences.INSTANCE.hasPurchases()) {
            final ProfileView view = viewOf(this);
            if (view != null) {
                view.showProfile(animate);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the current Firebase user, or null if not signed in.
     *
     * @return FirebaseUser or null.
     */
    private FirebaseUser getFirebaseUser() {
        // auth is null until attachActivity runs, so this method and every caller need an attached
        // activity first.
        return auth.getCurrentUser();
    }

    /**
     * Convenience accessor for stored UserProfile.
     *
     * @return Stored UserProfile.
     */
    private UserProfile getStoredProfile() {
        return AppSecurePreferences.INSTANCE.getUserInfo();
    }

    /**
     * Handles secure deep-link intents for email verification.
     *
     * @param secureIntent  The deep link Intent.
     */
    private void handleIntent(Intent secureIntent) {
        handleVerifyEmailIntent(secureIntent);
    }

    /**
     * Checks if the stored user's email is verified.
     *
     * @return true if verified; false otherwise.
     */
    private boolean isEmailVerified() {
        // Reads the stored flag, which can lag behind Firebase until reloadProfile runs.
        return AppSecurePreferences.INSTANCE.getUserInfo().isVerified();
    }

    /**
     * Posts the updated profile data through the API client.
     *
     * @param data  ProfileDataModel containing new email/name.
     */
    private void saveUpdatedProfile(ProfileDataModel data) {
        // The id token and user id come from the stored profile, because toUserModel copies only
        // the email, password and name.
        final UserProfile updatedProfile = toUserModel(data);
        updatedProfile.setIdToken(getStoredProfile().getIdToken());
        updatedProfile.setId(getStoredProfile().getUserId());
        final TicketApiClient apiClient = TicketApiClient.factory.getInstance();
        final int ev = 0;
        final int ea = 6;
        // Posted with the values 0 and 6; NoOpProfileUpdater discards the response.
        final NoOpProfileUpdater onComplete = NoOpProfileUpdater.INSTANCE;
        TicketApiClient.postEvent(apiClient, ev, updatedProfile.getUserId(), updatedProfile.getEncryptedData(),
                ea, null, onComplete, 16, null);
    }

    /**
     * Applies verification state changes to UI and preferences.
     *
     * @param verified  Whether the user is now verified.
     * @param silent    If true, suppresses user-visible feedback.
     */
    private void applyVerifiedState(boolean verified, boolean silent) {
        // The stored flag is written before any UI change, so updateProfileState at the end reads
        // the new value; silent skips the dialogs but still updates storage and the mode.
        hideLoading();
        AppSecurePreferences.INSTANCE.updateUserFlag(verified);
        if (!silent) {
            if (verified) {
                final ProfileView view = viewOf(this);
                if (view != null) {
                    DialogHelper2.DialogPresets.showInfoMessage$default(view, R.string.verified_success, null, 2, null);
                }
                final Activity activity = getActivity();
                // Clearing the activity intent's data stops the verify-email deep link from
                // triggering another reload when attachActivity runs again.
                if ((activity != null ? activity.getIntent() : null) != null) {
                    final Activity activity2 = getActivity();
                    final Intent intent = activity2 != null ? activity2.getIntent() : null;
                    if (intent != null) {
                        intent.setData(null);
                    }
                }
            } else {
                // isTwoMinutePeriodOver picks the message: before the period ends the plain verify
                // prompt is used, and after it the message for not having received the email is
                // used; the same flag is passed to the view.
                boolean isOverPeriod = AppPreferences.INSTANCE.isTwoMinutePeriodOver();
                final int stringId = isOverPeriod ? R.string.please_verify_email_message_didnt_receive : R.string.please_verify_email_message;
                final ProfileView view2 = viewOf(this);
                if (view2 != null) {
                    view2.showVerificationMessage(stringId, isOverPeriod);
                }
            }
        }
        updateProfileState(true);
    }

    /**
     * Static accessor used by the completion handlers and by EmailVerifiedUpdater.
     */
    public static final FirebaseUser firebaseUserOf(ProfilePresenterImpl presenter) {
        return presenter.getFirebaseUser();
    }

    public static final ProfileView viewOf(ProfilePresenterImpl presenter) {
        // The result may be null, so every caller checks it before use.
        return (ProfileView) presenter.getPresenter();
    }


    // region ProfilePresenter overrides

    /**
     * User submitted password-change fields.
     *
     * @param data  ProfileDataModel containing current and new passwords.
     */
    @Override
    public void onPasswordSubmitted(ProfileDataModel data) {
        Intrinsics.checkNotNullParameter(data, "profileData");
        // The first submit only switches into change-password mode; a submit made while already in
        // that mode clears errors and runs changePassword.
        if (currentState == (Object) ProfileState.PROFILE_CHANGE_PASSWORD) {
            final ProfileView view = viewOf(this);
            if (view != null) {
                view.clearErrors();
            }
            changePassword(data);
        } else {
            switchToChangePassword();
        }
    }

    /**
     * User clicked Save—validates and commits changes if valid.
     *
     * @param data  ProfileDataModel to persist.
     */
    @Override
    public void onSaveClicked(ProfileDataModel data) {
        Intrinsics.checkNotNullParameter(data, "profileData");
        final ProfileView view = viewOf(this);
        if (view != null) {
            // Errors from an earlier attempt are cleared before validation marks new ones.
            view.clearErrors();
        }
        saveProfileChanges(data);
    }

    /**
     * Returns the weak reference to the view behind this presenter.
     *
     * @return WeakReference to ProfileView.
     */
    @Override
    public WeakReference getPresenterRef() {
        return viewRef;
    }

    /**
     * Handles the sign-in activity result.
     *
     * @param context      the context.
     * @param requestCode  the request code.
     * @param resultCode   the result code.
     * @param data         the result data.
     * @return true if the request code was the sign-in request.
     */
    @Override
    public boolean onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // 102: sign-in request
        if (requestCode == 102) {
            onSignInResult();
            return true;
        }
        return false;
    }

    /**
     * Reload profile by refreshing current user data.
     *
     * @param silent  If true, suppresses the loading indicator.
     */
    @Override
    public void reloadProfile(boolean silent) {
        // The loading indicator appears only for a visible check of a not-yet-verified user; a
        // silent reload or an already verified user shows nothing until onProfileReloaded.
        if (!getStoredProfile().isVerified() && !silent) {
            showLoading();
        }
        final FirebaseUser firebaseUser = firebaseUserOf(this);
        // Without a signed-in Firebase user, no reload is started and onProfileReloaded never
        // runs.
        if (firebaseUser != null) {
            final Task task = firebaseUser.reload();
            if (task != null) {
                final ProfilePresenterImpl presenter = this;
                task.addOnCompleteListener((OnCompleteListener)
                        (task_) -> onProfileReloaded(presenter, silent, task_));
            }
        }
    }

    @Override
    public void onRequestSignIn() {
        final ProfileView view = viewOf(this);
        if (view != null) {
            view.showSignIn();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed while loading and while changing password; in the latter case the
        // screen returns to the main or unverified mode.
        if (getLoading()) {
            return true;
        }
        if (currentState == (Object) ProfileState.PROFILE_CHANGE_PASSWORD) {
            updateProfileState(true);
            return true;
        }
        return false;
    }

    @Override
    public void signOut() {
        showLoading();
        // Logout runs through SignOutCallable on the io scheduler and its result is delivered on
        // the Android main thread, so the view calls in onComplete run on the UI thread.
        Completable.fromCallable(new SignOutCallable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onComplete() {
                        final ProfileView view = viewOf(ProfilePresenterImpl.this);
                        if (view != null) {
                            view.setSignInVisible(true);
                        }
                        hideLoading();
                        postRefreshEvent();
                        // currentState becomes signed out only after logout completes; onStop2
                        // checks for this state.
                        currentState = ProfileState.PROFILE_NOT_LOGGED_IN;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        Intrinsics.checkNotNullParameter(d, "d");
                        ErrorSink.INSTANCE.onSubscribe(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        // Errors are forwarded to ErrorSink; the view and state changes in
                        // onComplete do not run for them.
                        ErrorSink.INSTANCE.onError(e);
                    }
                });
    }

    @Override
    public void onVerifyEmailClicked(ProfileDataModel data) {
        Intrinsics.checkNotNullParameter(data, "profileData");
        // Only the unverified mode reloads from Firebase to check verification; other modes show
        // the verify prompt instead.
        if (currentState == ProfileState.PROFILE_MAIN_UNVERIFIED) {
            reloadProfile(false);
        } else {
            final ProfileView view = viewOf(this);
            if (view != null) {
                view.showVerifyPrompt();
            }
        }
    }

    @Override
    public void onStop2() {
        // Catches a sign-in that finished while currentState still says signed out, and rebinds
        // the screen.
        if (currentState == ProfileState.PROFILE_NOT_LOGGED_IN) {
            if (AppSecurePreferences.INSTANCE.isLoggedIn()) {
                refreshProfile();
            }
        }
    }

    @Override
    public void attachActivity(FragmentActivity activity) {
        // The base setup runs first; then the application context is held weakly and auth is
        // assigned, both of which later calls need.
        super.attachActivity(activity);
        weakContext = new WeakReference(activity != null ? activity.getApplicationContext() : null);
        auth = AuthKt.getAuth(Firebase.INSTANCE);
        final ProfileView view = viewOf(this);
        if (view != null) {
            view.setSignInVisible(!AppSecurePreferences.INSTANCE.isLoggedIn());
        }
        if (AppSecurePreferences.INSTANCE.isLoggedIn()) {
            if (activity != null) {
                final Intent intent = activity.getIntent();
                if (intent != null) {
                    // The deep link is handled before refreshProfile, so a verify-email link
                    // starts a reload while the screen is drawn from stored data.
                    handleIntent(intent);
                }
            }
            refreshProfile();
        }
    }

    @Override
    public void onVerifyEmailRequested() {
        // Within the two-minute period no new email is sent, and the message is shown instead.
        if (!AppPreferences.INSTANCE.isTwoMinutePeriodOver()) {
            final ProfileView view = viewOf(this);
            if (view != null) {
                DialogHelper2.DialogPresets.showMessage$default(view, R.string.please_verify_email_message, null, 2, null);
            }
        } else {
            sendVerificationEmail();
        }
    }

    // endregion
}
