/*
 * Drives the login screen: it tracks which of four layouts is showing, validates form input, and
 * signs the user in through Firebase by email and password, a Google identity credential or a
 * Facebook token. Each successful Firebase sign-in feeds performLoginRequest, which posts the
 * profile to the ticket API. On a usable response, completeSignIn stores the returned purchases
 * and user data and then takes either a premium path or a plain success path. attachActivity has
 * to run first, because it sets the Firebase instance, the Google sign-in client and the result
 * launcher, which other methods read and throw on while unset. Screen changes go through the show
 * helpers, which keep loginState in step with the layout last requested.
 */
package com.dordario.ev.view.user;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.GoogleAuthProvider;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import unnamed.DialogHelper2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Event;
import com.google.firebase.auth.AuthKt;
import kotlin.Lazy;
import unnamed.Logger;
import unnamed.PermissionHelper;
import com.facebook.FacebookCallback;
import com.google.firebase.Firebase;
import kotlin.LazyKt;
import unnamed.TicketApiClient;
import com.google.android.gms.auth.api.identity.SignInClient;
import unnamed.AuthResponse;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.collections.MapsKt;
import com.google.android.gms.auth.api.identity.Identity;
import unnamed.LoginPresenter;
import unnamed.InfoStore;
import unnamed.AppUtils;
import unnamed.LoginView;
import com.facebook.login.LoginResult;
import kotlin.Unit;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.LoginDataModel;
import unnamed.LibraryDownloader;
import org.greenrobot.eventbus.EventBus;
import unnamed.UserProfile;
import unnamed.CipherKeyProvider;
import unnamed.LibraryLoader;
import kotlin.enums.EnumEntries;
import unnamed.ResponseMapper;
import kotlin.text.StringsKt;
import kotlin.enums.EnumEntriesKt;
import com.facebook.CallbackManager;
import io.reactivex.rxjava3.core.Completable;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.internal.Lambda;
import unnamed.AuthResult;

public final class LoginPresenterImpl extends AuthBasePresenter implements LoginPresenter {
    /**
     * Returned by getPresenterRef. A weak reference can be cleared once the view is collected,
     * which is why every view call below checks getView() for null first.
     */
    private final WeakReference viewReference;
    private FirebaseAuth firebaseAuth;
    private SignInClient signInClient;
    private ActivityResultLauncher signInLauncher;
    /**
     * Records which layout is showing; onBackPressed, onSubmit and onLoginData branch on it to
     * decide what a back press or submit does.
     */
    private LoginState loginState;
    /**
     * Id of the last ticket API request, -1 until one is posted; onDetach passes it to
     * cancelRequests.
     */
    private int requestId;
    /**
     * Not built in the constructor; the first getCallbackManager call creates it through
     * FacebookCallbackFactory.
     */
    private final Lazy callbackManager;
    /**
     * Handed out by getFacebookCallback. Only a successful result continues into Firebase; cancel
     * and error are just logged.
     */
    private final FacebookCallback facebookCallback = new FacebookCallback() {
        @Override
        public void onCancel() {
            AppUtils.logMessage("Facebook login canceled!");
        }

        @Override
        public void onError(FacebookException error) {
            Intrinsics.checkNotNullParameter(error, "error");
            AppUtils.logMessage("Facebook login FAILED!");
        }

        @Override
        public void onSuccess(Object loginResult) {
            LoginResult result = (LoginResult) loginResult;
            Intrinsics.checkNotNullParameter(result, "result");
            // The access token is turned into a Firebase credential there, and a Firebase success
            // continues with login type 11.
            LoginPresenterImpl.this.signInWithFacebookToken(result.getAccessToken());
        }
    };

    @Override
    public WeakReference getPresenterRef() {
        return this.viewReference;
    }

    @Override
    public boolean onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the Facebook callback manager so it can reach the
        // registered Facebook callback; this returns false whether or not Facebook used the
        // result.
        getCallbackManager().onActivityResult(requestCode, resultCode, data);
        return false;
    }

    @Override
    public boolean handleFormAction(int actionId, LoginDataModel loginData) {
        Intrinsics.checkNotNullParameter(loginData, "loginData");
        boolean isAction = false;
        switch (actionId) {
            case 2:
                validateAndSignIn(loginData);
                isAction = true;
                break;
            case 6:
                submitSignUpForm(loginData);
                isAction = true;
                break;
        }
        return isAction;
    }

    /**
     * One constant per login layout. The show helpers set it, and a back press goes from sign-up
     * or sign-in to main and from forgot to sign-in.
     */
    public enum LoginState {
        LOGIN_MAIN,
        LOGIN_SIGN_UP,
        LOGIN_SIGN_IN,
        LOGIN_FORGOT;

        /**
         * Built once from values() and returned by getEntries.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Starts on the main layout with no pending request (-1). Firebase and the Google clients stay
     * unset until attachActivity.
     */
    public LoginPresenterImpl(WeakReference viewWeakReference) {
        super();
        Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
        this.viewReference = viewWeakReference;
        this.loginState = LoginState.LOGIN_MAIN;
        this.requestId = -1;
        this.callbackManager = LazyKt.lazy(FacebookCallbackFactory.instance);
    }

    /**
     * The first call builds the manager through the lazy holder; later calls return that same
     * instance.
     */
    public final CallbackManager getCallbackManager() {
        return (CallbackManager)this.callbackManager.getValue();
    }

    @Override
    public FacebookCallback getFacebookCallback() {
        return this.facebookCallback;
    }

    @Override
    public boolean onBackPressed() {
        if (getLoading()) {
            LoginView view = (LoginView)getView();
            if (view != null) {
                view.onBackWhileLoading();
            }
            return true;
        }
        LoginState state = this.loginState;
        switch (state) {
            case LOGIN_MAIN:
                return false;
            case LOGIN_SIGN_UP:
            case LOGIN_SIGN_IN:
                showMainScreen(true);
                break;
            case LOGIN_FORGOT:
                showSignInScreen();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return true;
    }

    @Override
    public void startGoogleSignIn() {
        GetSignInIntentRequest request = GetSignInIntentRequest.builder()
                .setServerClientId("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build();
        Intrinsics.checkNotNullExpressionValue(request, "build(...)");
        SignInClient signInClient = this.signInClient;
        // signInClient is set only when attachActivity receives a non-null activity; before that,
        // this line throws.
        if (signInClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signInClient");
        }
        Task task = signInClient.getSignInIntent(request);
        // Wraps the success step as a function object for the listener below; checkNotNull throws
        // if the task succeeds with a null intent.
        final class SignInIntentCallback extends Lambda implements Function1 {
            SignInIntentCallback() {
                super(1);
            }

            public final void onIntent(PendingIntent pendingIntent) {
                Intrinsics.checkNotNull(pendingIntent);
                LoginPresenterImpl.this.launchIntentSender(pendingIntent);
            }

            @Override
            public Object invoke(Object p0) {
                onIntent((PendingIntent)p0);
                return Unit.INSTANCE;
            }
        }
        final Function1 local1 = new SignInIntentCallback();
        task.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(Object p0) {
                dispatchSignInIntent(local1, p0);
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failure to get the intent shows only the exception's own text, because
                        // -1 turns off the fallback message.
                        onSignInIntentFailure(LoginPresenterImpl.this, e);
                    }
                });
    }

    @Override
    public void attachActivity(FragmentActivity fragmentActivity) {
        super.attachActivity(fragmentActivity);
        this.firebaseAuth = AuthKt.getAuth(Firebase.INSTANCE);
        if (fragmentActivity != null) {
            SignInClient client = Identity.getSignInClient(fragmentActivity);
            Intrinsics.checkNotNullExpressionValue(client, "getSignInClient(...)");
            this.signInClient = client;
            // AndroidX requires registerForActivityResult before the activity reaches STARTED, so
            // this method must run early in the activity's lifecycle.
            ActivityResultLauncher resultLauncher = fragmentActivity.registerForActivityResult
                    (new ActivityResultContracts.StartIntentSenderForResult(),
                            result -> onGoogleSignInResult$lambda$7(this, (ActivityResult) result));
            Intrinsics.checkNotNullExpressionValue(resultLauncher, "registerForActivityResult(...)");
            this.signInLauncher = resultLauncher;
        }
        showMainScreen(false);
        this.loginState = LoginState.LOGIN_MAIN;
        FirebaseAuth firebaseAuth = this.firebaseAuth;
        if (firebaseAuth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("auth");
        }
        // Saved Google credentials are offered only when Firebase has no current user.
        // requestSavedCredentials reads signInClient, which the branch above sets only for a
        // non-null activity.
        if (firebaseAuth.getCurrentUser() == null) {
            requestSavedCredentials();
        }
    }

    @Override
    public void onLoginData(LoginDataModel loginData) {
        Intrinsics.checkNotNullParameter(loginData, "data");
        LoginState state = this.loginState;
        if (state == LoginState.LOGIN_FORGOT) {
            showSignInScreen();
        }
        else {
            handleLoginRequest(loginData);
        }
    }

    @Override
    public void onSubmit(LoginDataModel loginData) {
        Intrinsics.checkNotNullParameter(loginData, "data");
        LoginState state = this.loginState;
        switch (state) {
            case LOGIN_MAIN:
                submitMainForm(loginData);
                break;
            case LOGIN_SIGN_UP:
                submitSignUpForm(loginData);
                break;
            case LOGIN_SIGN_IN:
                validateAndSignIn(loginData);
                break;
            case LOGIN_FORGOT:
                showMainScreen(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetach() {
        TicketApiClient.factory.getInstance().cancelRequests(this.requestId);
        setLoading(false);
        LoginView view = (LoginView)getView();
        if (view != null) {
            view.setViewsEnabled(true);
        }
    }

    /**
     * Silent Google sign-in. filterByAuthorizedAccounts(true) limits the offer to accounts that
     * have already authorized this app. A failure is only logged, with no dialog, and a success
     * goes to the same launcher as the explicit flow.
     */
    private final void requestSavedCredentials() {
        BeginSignInRequest request = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                        .setFilterByAuthorizedAccounts(true)
                        .build())
                .build();
        Intrinsics.checkNotNullExpressionValue(request, "build(...)");
        SignInClient signInClient = this.signInClient;
        if (signInClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signInClient");
        }
        Task task = signInClient.beginSignIn(request);
        final class BeginSignInCallback extends Lambda implements Function1 {
            BeginSignInCallback() {
                super(1);
            }

            public final void onResult(BeginSignInResult result) {
                PendingIntent pendingIntent = result.getPendingIntent();
                Intrinsics.checkNotNullExpressionValue(pendingIntent, "getPendingIntent(...)");
                LoginPresenterImpl.this.launchIntentSender(pendingIntent);
            }

            @Override
            public Object invoke(Object p0) {
                onResult((BeginSignInResult)p0);
                return Unit.INSTANCE;
            }
        }
        final Function1 local1 = new BeginSignInCallback();
        task.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(Object p0) {
                dispatchBeginSignIn(local1, p0);
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception p0) {
                        logSavedCredentialsFailure(p0);
                    }
                });
    }

    /**
     * Sends a password reset mail. AppPreferences.isSyncDue() must return true, or an error dialog
     * is shown instead. A true result from validateEmail is treated as a bad address: the email
     * field gets focus and nothing is sent.
     */
    private final void handleLoginRequest(LoginDataModel loginData) {
        if (!AppPreferences.INSTANCE.isSyncDue()) {
            LoginView loginView = (LoginView)getView();
            if (loginView != null) {
                DialogHelper2.DialogPresets.showError$default(loginView, 2131952201, null, 2, null);
            }
            return;
        }
        if (validateEmail(loginData.getEmail())) {
            LoginView view = (LoginView)getView();
            if (view != null) {
                view.focusEditText(LoginEditTexts.LOGIN_EMAIL);
            }
            return;
        }

        // Loading stays on until onEmailCheckComplete hides it, or until showErrorMessage hides it
        // on failure.
        showLoading();
        FirebaseAuth firebaseAuth = this.firebaseAuth;
        if (firebaseAuth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("auth");
        }
        Task task = firebaseAuth.sendPasswordResetEmail(loginData.getEmail());
        task.addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {
                onEmailCheckComplete(LoginPresenterImpl.this, task);
            }
        });
    }

    /**
     * Posts the Firebase-authenticated profile to the ticket API with the event parameter
     * e=FireBaseSuccess. A non-null password is put into the profile first; only the email sign-in
     * path passes one, and the other three pass null.
     */
    private final void performLoginRequest(final UserProfile userProfile, final int loginType, String password) {
        Map eventParams = MapsKt.mapOf(TuplesKt.to("e", "FireBaseSuccess"));
        if (password != null) {
            userProfile.setPassword(password);
        }
        final class LoginResponseCallback extends Lambda implements Function1 {
            LoginResponseCallback() {
                super(1);
            }

            public final void onResponse(AuthResponse networkResponse) {
                // handleResponse from the base class turns the raw response into a result or null.
                // On null this stops, and completeSignIn is not called.
                AuthResult response = LoginPresenterImpl.this.handleResponse(networkResponse, userProfile.getClientId());
                if (response != null) {
                    LoginPresenterImpl.this.completeSignIn(response, loginType);
                }
            }

            @Override
            public Object invoke(Object p0) {
                onResponse((AuthResponse)p0);
                return Unit.INSTANCE;
            }
        }
        TicketApiClient client = TicketApiClient.factory.getInstance();
        String client_id = userProfile.getClientId();
        String deviceId = userProfile.getEncryptedData();
        Map params = eventParams;
        Function1 callback = new LoginResponseCallback();
        // loginType comes from the caller: 1 for email sign-in, 2 for a new account, 8 for Google,
        // 11 for Facebook. The returned id replaces requestId, so onDetach cancels this call.
        this.requestId = client.postEvent(0, client_id, deviceId, loginType, params, callback);
    }

    /**
     * Saves a confirmed login. Purchase data goes to InfoStore and to secure preferences. A
     * profile mapped from the response gets the device id, a provider flag and the cipher key
     * before it is stored. Terms are marked accepted and the user-data markers are reset. Then
     * either the premium path or the normal success path runs.
     */
    private final void completeSignIn(AuthResult response, int loginType) {
        Context context = getActivity();
        // With no activity attached, appContext is null and is passed on unchanged to the storage
        // and key helpers.
        Context appContext = context != null ? context.getApplicationContext() : null;
        InfoStore.INSTANCE.saveItems(appContext, response.getPurchaseData());
        AppSecurePreferences preferences = AppSecurePreferences.instance;
        preferences.savePurchasedData(response.getPurchaseData());
        UserProfile userProfile = ResponseMapper.INSTANCE.map(response);
        userProfile.setDeviceId(CipherKeyProvider.getDeviceID(appContext));
        // Example: loginType 8 sets the Google flag, 11 the Facebook flag, and 1 or 2 set neither.
        // The flag is set on this newly mapped profile, not on the one posted earlier.
        if (loginType != 8) {
            if (loginType == 11) {
                userProfile.setFacebookLogin(true);
            }
        }
        else {
            userProfile.setGoogleLogin(true);
        }
        userProfile.setCipherKey(CipherKeyProvider.getKey(appContext));
        preferences.setUserInfo(userProfile);
        AppPreferences.INSTANCE.setUserAcceptedTerms(true);
        AppPreferencesNonBackup nonBackup = AppPreferencesNonBackup.instance;
        nonBackup.setLastUserDataStoreTimeStamp(0L);
        nonBackup.setUserDatabaseChanged(false);
        // The premium path needs a non-empty product list that passes the permission check. It
        // turns off the premium billing check, clears a flag on an IO thread, starts a library
        // download and calls onPremiumLogin. It then returns without hiding loading or posting the
        // login event.
        if (!((Collection) response.getProducts()).isEmpty()) {
            try {
                if (PermissionHelper.INSTANCE.hasAllPermissions(response.getProducts())) {
                    nonBackup.setBillingShouldCheckPremium(false);
                    // The callable runs on the IO scheduler and completion is observed on the main
                    // thread. subscribe() is given no handlers.
                    Completable.fromCallable(new CacheClearTask(appContext)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe();
                    LibraryLoader downloader = new LibraryDownloader(true);
                    downloader.attach(appContext, null);
                    downloader.download();
                    LoginView view = (LoginView)getView();
                    if (view != null) {
                        view.onPremiumLogin();
                    }
                    return;
                }
            }
            catch (Exception e) {
                AppUtils.logErrorDefault(e, true, false, 2, null);
            }
        }
        LoginView view;
        // Example: loginType 2, a newly created account, picks the first message; 1, 8 and 11 pick
        // the second.
        int messageResId = (loginType == 2) ? 2131952614 : 2131952291;
        view = (LoginView)getView();
        if (view != null) {
            DialogHelper2.DialogPresets.showMessage$default(view, messageResId, null, 2, null);
        }
        hideLoading();
        view = (LoginView)getView();
        if (view != null) {
            view.onLoginSuccess();
        }
        // Posts LoginStateChanged on the default EventBus so its subscribers learn that a login
        // happened.
        sendLoginEvent();
    }

    /**
     * Asks Firebase to mail a verification link to the current user. A success shows a
     * confirmation dialog; a failure shows nothing. With no current user nothing is sent.
     */
    private final void sendVerificationEmail() {
        FirebaseAuth firebaseAuth = this.firebaseAuth;
        if (firebaseAuth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("auth");
        }
        FirebaseUser user = firebaseAuth.getCurrentUser();
        if (user != null) {
            Task task = user.sendEmailVerification();
            if (task != null) {
                task.addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        onVerificationEmailSent(LoginPresenterImpl.this, task);
                    }
                });
            }
        }
    }

    /**
     * Sets the Firebase display name of the current user; the returned task is neither awaited nor
     * checked.
     */
    private final void updateDisplayName(String displayName) {
        UserProfileChangeRequest.Builder builder = new UserProfileChangeRequest.Builder();
        builder.setDisplayName(displayName);
        UserProfileChangeRequest request = builder.build();
        Intrinsics.checkNotNullExpressionValue(request, "build(...)");
        FirebaseAuth firebaseAuth = this.firebaseAuth;
        if (firebaseAuth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("auth");
        }
        FirebaseUser user = firebaseAuth.getCurrentUser();
        if (user != null) {
            user.updateProfile(request);
        }
    }

    private final void sendLoginEvent() {
        EventBus.getDefault()
                .post(Event.LoginStateChanged.INSTANCE);
    }

    /**
     * All four show helpers change the layout only while the view exists, but they set loginState
     * in every case.
     */
    private final void showMainScreen(boolean slideIn) {
        LoginView loginView = (LoginView)getView();
        if (loginView != null) {
            loginView.showMainLayout(slideIn);
        }
        this.loginState = LoginState.LOGIN_MAIN;
    }

    private final void showForgotScreen() {
        LoginView view = (LoginView)getView();
        if (view != null) {
            view.showForgotLayout();
        }
        this.loginState = LoginState.LOGIN_FORGOT;
    }

    private final void showSignInScreen() {
        LoginView view = (LoginView)getView();
        if (view != null) {
            view.showSignInLayout();
        }
        this.loginState = LoginState.LOGIN_SIGN_IN;
    }

    private final void showSignUpScreen() {
        LoginView view = (LoginView)getView();
        if (view != null) {
            view.showSignUpLayout();
        }
        this.loginState = LoginState.LOGIN_SIGN_UP;
    }

    private final void signInWithEmail(final LoginDataModel loginData) {
        // Loading is shown before the activity check. The listener is bound to the activity, and
        // Play services removes such a listener when that activity stops.
        showLoading();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FirebaseAuth firebaseAuth = this.firebaseAuth;
            if (firebaseAuth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("auth");
            }
            firebaseAuth.signInWithEmailAndPassword(loginData.getEmail(), loginData.getPassword())
                    .addOnCompleteListener(activity, new OnCompleteListener() {
                        @Override
                        public void onComplete(Task task) {
                            onEmailSignInResult(LoginPresenterImpl.this, loginData, task);
                        }
                    });
        }
    }

    /**
     * Checks the email, then the password, and focuses the first field that fails; the password is
     * not checked once the email has failed. Example: a good email with a rejected password
     * focuses LOGIN_PASSWORD and does not sign in.
     */
    private final void validateAndSignIn(LoginDataModel loginData) {
        LoginEditTexts currTextId = LoginEditTexts.LOGIN_EMAIL;
        boolean isFormError = validateEmail(loginData.getEmail());
        if (!isFormError) {
            isFormError = validatePassword(LoginEditTexts.LOGIN_PASSWORD, loginData.getPassword());
            if (isFormError) {
                currTextId = LoginEditTexts.LOGIN_PASSWORD;
            }
        }
        if (isFormError) {
            LoginView view = (LoginView)getView();
            if (view != null) {
                view.focusEditText(currTextId);
            }
        }
        else {
            signInWithEmail(loginData);
        }
    }

    /**
     * Checks the email, then a non-empty name, the password and the confirmation, in that order;
     * the first failure sets currTextId and the later checks are skipped. Example: a good email
     * with an empty name marks and focuses the name field, and neither password is checked.
     */
    private final void submitSignUpForm(final LoginDataModel loginData) {
        LoginEditTexts currTextId = LoginEditTexts.LOGIN_EMAIL;
        boolean isFormError = validateEmail(loginData.getEmail());
        if (!isFormError) {

            if (!loginData.getName().isEmpty()) {
                isFormError = validatePassword(LoginEditTexts.LOGIN_PASSWORD, loginData.getPassword());
                if (isFormError) {
                    currTextId = LoginEditTexts.LOGIN_PASSWORD;
                }
            }
            else {
                LoginView loginView = (LoginView)getView();
                if (loginView != null) {
                    loginView.setEditTextError(LoginEditTexts.LOGIN_NAME, 2131952025);
                }
                currTextId = LoginEditTexts.LOGIN_NAME;
                isFormError = true;
            }
        }
        if (!isFormError) {
            isFormError = validateConfirmPassword(loginData.getPassword(), loginData.getConfirmPassword());
            if (isFormError) {
                currTextId = LoginEditTexts.LOGIN_CONFIRM_PASSWORD;
            }
        }
        if (isFormError) {
            LoginView view = (LoginView)getView();
            if (view != null) {
                view.focusEditText(currTextId);
            }
        }
        else {
            createAccountWithEmail(loginData);
        }
    }

    /**
     * Looks up the entered email by posting event 9 to the ticket API. The answer chooses between
     * the sign-in and sign-up layouts. A bad email only moves focus to the email field.
     */
    private final void submitMainForm(final LoginDataModel data) {
        if (validateEmail(data.getEmail())) {
            LoginEditTexts currTextId = LoginEditTexts.LOGIN_EMAIL;
            LoginView view = (LoginView)getView();
            if (view != null) {
                view.focusEditText(currTextId);
            }
        }
        else {
            showLoading();
            final UserProfile userProfile = buildUserData(data);
            final class UserCheckCallback extends Lambda implements Function1 {
                UserCheckCallback() {
                    super(1);
                }

                public final void onResponse(AuthResponse networkResponse) {
                    AuthResult authResponse = LoginPresenterImpl.this.handleResponse(networkResponse, userProfile.getClientId());
                    if (authResponse != null) {
                        LoginPresenterImpl.this.hideLoading();
                        if (StringsKt.equals(data.getEmail(), authResponse.getEmail(), true)) {
                            LoginPresenterImpl.this.showSignInScreen();
                        }
                        else {
                            LoginPresenterImpl.this.showSignUpScreen();
                        }
                    }
                }

                @Override
                public Object invoke(Object p0) {
                    onResponse((AuthResponse)p0);
                    return Unit.INSTANCE;
                }
            }
            TicketApiClient apiClient = TicketApiClient.factory.getInstance();
            String tickets_client = userProfile.getClientId();
            String deviceId = userProfile.getEncryptedData();
            final Function1 callback = new UserCheckCallback();
            // The id is stored here as well, so onDetach can cancel the check.
            requestId = TicketApiClient.postEvent(apiClient, 0, tickets_client, deviceId, 9, null, callback, 16, null);
        }
    }

    /**
     * Creates the Firebase account. On success onCreateAccountComplete sets the name, sends the
     * verification mail and logs in with type 2.
     */
    private final void createAccountWithEmail(final LoginDataModel loginData) {
        showLoading();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FirebaseAuth firebaseAuth = this.firebaseAuth;
            if (firebaseAuth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("auth");
            }
            firebaseAuth.createUserWithEmailAndPassword(loginData.getEmail(), loginData.getPassword())
                    .addOnCompleteListener(activity, new OnCompleteListener() {
                        @Override
                        public void onComplete(Task task) {
                            onCreateAccountComplete(LoginPresenterImpl.this, loginData, task);
                        }
                    });
        }
    }

    /**
     * The Google ID token is exchanged for a Firebase credential with no access token; a success
     * continues with login type 8.
     */
    private final void firebaseAuthWithGoogle(String idToken) {
        showLoading();
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        Intrinsics.checkNotNullExpressionValue(credential, "getCredential(...)");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FirebaseAuth firebaseAuth = this.firebaseAuth;
            if (firebaseAuth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("auth");
            }
            firebaseAuth.signInWithCredential(credential)
                    .addOnCompleteListener(activity,
            new OnCompleteListener() {
                @Override
                public void onComplete(Task task) {
                    onGoogleSignInComplete(LoginPresenterImpl.this, task);
                }
            });
        }
    }

    private final void signInWithFacebookToken(final AccessToken accessToken) {
        showLoading();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The Facebook token string becomes the Firebase credential; a success continues with
            // login type 11.
            AuthCredential credential = FacebookAuthProvider.getCredential(accessToken.getToken());
            Intrinsics.checkNotNullExpressionValue(credential, "getCredential(...)");
            FirebaseAuth firebaseAuth = this.firebaseAuth;
            if (firebaseAuth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("auth");
            }
            firebaseAuth.signInWithCredential(credential)
                    .addOnCompleteListener(activity, new OnCompleteListener() {
                        @Override
                        public void onComplete(Task task) {
                            onFacebookSignInComplete(LoginPresenterImpl.this, task);
                        }
                    });
        }
    }

    /**
     * Starts the sign-in UI from a PendingIntent through signInLauncher, so the result reaches
     * handleGoogleSignInResult. If sending fails, the exception text is shown when there is one,
     * and it is logged in every case.
     */
    private final void launchIntentSender(PendingIntent pendingIntent) {
        try {
            // Lets the catch below compile; launching declares no checked exception.
            if (false) {
                throw (IntentSender.SendIntentException) null;
            }
            IntentSenderRequest senderRequest = new IntentSenderRequest.Builder(pendingIntent).build();
            ActivityResultLauncher resultLauncher = signInLauncher;
            if (resultLauncher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signInLauncher");
            }
            resultLauncher.launch(senderRequest);
        }
        catch (IntentSender.SendIntentException e) {
            String exMsg = e.getLocalizedMessage();
            if (exMsg != null) {
                LoginView view = (LoginView)getView();
                if (view != null) {
                    DialogHelper2.DialogPresets.showError$default(view, 0, exMsg, 1, null);
                }
            }
            Logger.logError("Couldn't start Sign In: " + e.getLocalizedMessage());
        }
    }

    /**
     * Reads the Google credential from the result intent. A missing ID token is only logged, and
     * an ApiException shows a fixed error dialog. Neither case touches loading, which
     * firebaseAuthWithGoogle turns on only once a token is in hand.
     */
    private final void handleGoogleSignInResult(Intent intent) {
        try {
            SignInClient signInClient = this.signInClient;
            if (signInClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signInClient");
            }
            SignInCredential signInCredential = signInClient.getSignInCredentialFromIntent(intent);
            Intrinsics.checkNotNullExpressionValue(signInCredential, "getSignInCredentialFromIntent(...)");
            String idToken = signInCredential.getGoogleIdToken();
            if (idToken != null) {
                AppUtils.logMessage("firebaseAuthWithGoogle: " + signInCredential.getId());
                firebaseAuthWithGoogle(idToken);
            }
            else {
                AppUtils.logMessage("No ID token!");
            }
        }
        catch (ApiException e) {
            LoginView loginView = (LoginView)getView();
            if (loginView != null) {
                DialogHelper2.DialogPresets.showError$default(loginView, 2131952213, null, 2, null);
            }
            AppUtils.logMessage("Google sign in failed");
        }
    }

    private static final void logSavedCredentialsFailure(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Logger.logThrowable(e, "No Saved credentials!");
    }

    /**
     * Passes the Task's success value to the local function object; dispatchSignInIntent does the
     * same for the explicit flow.
     */
    private static final void dispatchBeginSignIn(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    /**
     * On success, stores the reset time in epoch milliseconds, switches to the forgot layout and
     * hides loading. On failure only the exception text is shown, because -1 turns off the
     * fallback.
     */
    private static final void onEmailCheckComplete(LoginPresenterImpl this$0, Task task) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            AppPreferencesNonBackup preferencesNonBackup = AppPreferencesNonBackup.instance;
            long now = new Date().getTime();
            preferencesNonBackup.setLastResetPasswordTime(now);
            this$0.showForgotScreen();
            this$0.hideLoading();
        }
        else {
            this$0.showErrorMessage(task.getException(), -1);
        }
    }

    private static final void onVerificationEmailSent(LoginPresenterImpl this$0, Task task) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            LoginView loginView = (LoginView)this$0.getView();
            if (loginView != null) {
                DialogHelper2.DialogPresets.showMessage$default(loginView, 2131952022, null, 2, null);
            }
        }
    }

    /**
     * On success, builds a profile from the Firebase user and logs in with type 1, carrying the
     * typed password. On failure, logs the error, shows it with a fallback text and clears
     * loading.
     */
    private static final void onEmailSignInResult(LoginPresenterImpl this$0, LoginDataModel loginData, Task task) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(loginData, "$data");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            AppUtils.logMessage("signInWithEmail:success");
            FirebaseAuth firebaseAuth = this$0.firebaseAuth;
            if (firebaseAuth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("auth");
            }
            FirebaseUser user = firebaseAuth.getCurrentUser();
            this$0.performLoginRequest(UserProfile.Companion.fromFirebaseUser(user), 1, loginData.getPassword());
        }
        else {
            Logger.logThrowable(task.getException(), "signInWithEmail:failure");
            this$0.showErrorMessage(task.getException(), 2131952290);
            this$0.hideLoading();
        }
    }

    private static final void onCreateAccountComplete(LoginPresenterImpl this$0, LoginDataModel loginData, Task task) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(loginData, "$data");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {

            AppUtils.logMessage("createUserWithEmail:success");
            FirebaseAuth firebaseAuth = this$0.firebaseAuth;
            if (firebaseAuth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("auth");
            }
            FirebaseUser user = firebaseAuth.getCurrentUser();
            // The name update and verification mail are started without waiting. The profile takes
            // the typed name directly, because the Firebase profile may not be updated yet when it
            // is read.
            this$0.updateDisplayName(loginData.getName());
            this$0.sendVerificationEmail();
            UserProfile userProfile = UserProfile.Companion.fromFirebaseUser(user);
            userProfile.setName(loginData.getName());
            this$0.performLoginRequest(userProfile, 2, null);
        }
        else {
            Logger.logThrowable(task.getException(), "createUserWithEmail:failure");
            this$0.showErrorMessage(task.getException(), 2131952285);
            this$0.hideLoading();
        }

    }

    /**
     * On success, the profile is marked as a Google login and posted with type 8; completeSignIn
     * sets the flag again on its own mapped profile. On failure, loading is cleared and an error
     * with a fallback text is shown.
     */
    private static final void onGoogleSignInComplete(LoginPresenterImpl this$0, Task task) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            AppUtils.logMessage("signInWithCredential:success");
            FirebaseAuth firebaseAuth = this$0.firebaseAuth;
            if (firebaseAuth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("auth");
            }
            FirebaseUser user = firebaseAuth.getCurrentUser();
            UserProfile userProfile = UserProfile.Companion.fromFirebaseUser(user);
            userProfile.setGoogleLogin(true);
            this$0.performLoginRequest(userProfile, 8, null);
        }
        else {
            Logger.logThrowable(task.getException(), "GoogleSignInWithCredential:failure");
            this$0.hideLoading();
            this$0.showErrorMessage(task.getException(), 2131952214);
        }
    }

    /**
     * Same as the Google handler, but it marks a Facebook login and uses type 11.
     */
    private static final void onFacebookSignInComplete(LoginPresenterImpl this$0, Task task) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            AppUtils.logMessage("FacebookSignInWithCredential:success");
            FirebaseAuth firebaseAuth = this$0.firebaseAuth;
            if (firebaseAuth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("auth");
            }
            FirebaseUser user = firebaseAuth.getCurrentUser();
            UserProfile userProfile = UserProfile.Companion.fromFirebaseUser(user);
            userProfile.setFacebookLogin(true);
            this$0.performLoginRequest(userProfile, 11, null);
        }
        else {
            Logger.logThrowable(task.getException(), "FaceBookSignInWithCredential:failure");
            this$0.hideLoading();
            this$0.showErrorMessage(task.getException(), 2131952287);
        }
    }

    /**
     * Copies email, password and name into a fresh profile for the main-form account check.
     */
    private final UserProfile buildUserData(LoginDataModel loginData) {
        UserProfile userProfile = new UserProfile();
        userProfile.setEmail(loginData.getEmail());
        userProfile.setPassword(loginData.getPassword());
        userProfile.setName(loginData.getName());
        return userProfile;
    }

    /**
     * Chooses the dialog text: the exception's localized message when it is non-blank, otherwise
     * the given resource, and no dialog when that is -1. Example: a null exception with -1 shows
     * nothing, while an exception with a message shows that message. Loading is hidden in every
     * case.
     */
    private final void showErrorMessage(Exception ex, int msgResId) {
        LoginView view;
        String exMsg = ex != null ? ex.getLocalizedMessage() : null;
        if (exMsg == null || StringsKt.isBlank(exMsg)) {
            if (msgResId != -1) {
                view = (LoginView)getView();
                if (view != null) {
                    DialogHelper2.DialogPresets.showError$default(view, msgResId, null, 2, null);
                }
            }
        }
        else {
            view = (LoginView)getView();
            if (view != null) {
                String localizedMessage = ex != null ? ex.getLocalizedMessage() : null;
                Intrinsics.checkNotNull(localizedMessage);
                DialogHelper2.DialogPresets.showError$default(view, 0, localizedMessage, 1, null);
            }
        }
        hideLoading();
    }

    /**
     * The launcher callback registered in attachActivity. The result data, which may be null, is
     * passed on whatever the result code.
     */
    private static final void onGoogleSignInResult$lambda$7(LoginPresenterImpl this$0, ActivityResult result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent data = result.getData();
        this$0.handleGoogleSignInResult(data);
    }

    private static final void dispatchSignInIntent(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    private static final void onSignInIntentFailure(LoginPresenterImpl this$0, Exception it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.showErrorMessage(it, -1);
    }
}
