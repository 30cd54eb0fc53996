package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.main.profile.ProfileDataModel;

/**
 * Presenter of the Profile tab (ProfilePresenterImpl). ProfileFragment names the calls after its
 * buttons; the default methods map them onto the presenter's names.
 */
public interface ProfilePresenter extends FragmentPresenter {

    void onSaveClicked(ProfileDataModel profileData);

    /** First press opens the change-password form; the next one changes the password. */
    void onPasswordSubmitted(ProfileDataModel profileData);

    /** The extra button: checks the verification again, or opens the shop. */
    void onVerifyEmailClicked(ProfileDataModel profileData);

    /** Sends the verification email again (at most once per period). */
    void onVerifyEmailRequested();

    void onRequestSignIn();

    void signOut();

    /** Reloads the Firebase user; silent hides the loading indicator and the messages. */
    void reloadProfile(boolean silent);

    boolean onActivityResult(Context context, int requestCode, int resultCode, Intent data);

    /** True when the back press was consumed. */
    boolean onBackPressed();

    default void init(FragmentActivity activity) {
        attachActivity(activity);
    }

    default void saveProfile(ProfileDataModel profileData) {
        onSaveClicked(profileData);
    }

    default void onExtraButtonClicked(ProfileDataModel profileData) {
        onVerifyEmailClicked(profileData);
    }

    default void onEmptyViewButtonClicked() {
        onRequestSignIn();
    }

    default void logOut() {
        signOut();
    }

    default void retry() {
        onVerifyEmailRequested();
    }

    default void setActive(boolean active) {
        reloadProfile(active);
    }

    default boolean handleActivityResult(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        return onActivityResult(activity, requestCode, resultCode, data);
    }
}
