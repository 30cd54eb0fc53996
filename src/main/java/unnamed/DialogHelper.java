/*
 * Drives a staged walk-through in which each step is either a TapTargetView overlay pointing at a
 * view or a confirmation dialog. Progress is kept in AppPreferences as an active flag plus a stage
 * number. Each step wraps the caller's callback in a ModeN callback that first stores its stage,
 * so whatever runs next reads the updated value. For stage 1, showModeBasedPrompt starts a
 * self-running chain: overlay 2, DelayedShowStep, overlay 3, DelayedRetryStep, overlay 4,
 * DelayedEnableStep and the stage-five dialog, with the caller's buttons disabled until the end.
 * Several steps log a numbered analytics event when shown, and an exit confirmation, a missing
 * target view or the contact dialog turns the active flag off.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.R;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import com.dordario.ev.util.preferences.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogHelper {

    /**
     * Single shared instance; the static FromHelper methods take it as a parameter so the step
     * classes can reach its private show methods.
     */
    public static final DialogHelper INSTANCE = new DialogHelper();

    private DialogHelper() {
    }

    /**
     * True means the exit is taken over by a confirmation dialog whose confirm ends the tutorial,
     * resets the stage to 1 and finishes the activity; false lets the caller handle the exit
     * itself.
     */
    public final boolean handleExitRequest(FragmentActivity fragmentActivity) {
        if (AppPreferences.INSTANCE.isTutorialActive()) {
            if (fragmentActivity != null) {
                showExitConfirmDialog(fragmentActivity, new FinishActivityAction(fragmentActivity));
            }
            // True is returned even for a null activity, so the exit request is consumed although
            // no dialog is shown.
            return true;
        }
        return false;
    }

    /**
     * Shows a long toast with the current stage's message, and nothing when getModeTitleResId
     * gives -1 or the activity is null.
     */
    public final void applyModeTheme(FragmentActivity fragmentActivity) {
        int resId = getModeTitleResId();
        if (resId != -1) {
            if (fragmentActivity != null) {
                ToastUtilsKt.showLongToastRes(fragmentActivity, resId);
            }
        }
    }

    /**
     * The callback runs only after the positive button, via ExitConfirmAlert and
     * ExitConfirmAction, which clears the active flag first; the other button carries no action.
     */
    public final void showExitConfirmDialog(
            FragmentActivity fragmentActivity,
            Function0 callback
    ) {
        DialogExtensionsKt.showResourceMessageDialog(fragmentActivity, 2131952690, 2131952689, new ExitConfirmAlert(callback));
    }

    /**
     * Only stages 1 and 5 do anything. Example: a stored stage 5 skips the first branch and calls
     * showModeSixDialog, whose action stores stage 6; stage 3 matches neither branch and returns
     * with no effect.
     */
    public final void showModeBasedPrompt(
            FragmentActivity fragmentActivity,
            LifecycleListener listener,
            Function1 getView,
            Function1 enableButtons
    ) {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        int tutorialsStage2 = appPreferences.getTutorialsStage();
        if (tutorialsStage2 == 1) {
            runDelayedFlow(fragmentActivity, listener, getView, enableButtons);
        } else if (tutorialsStage2 == 5) {
            showModeSixDialog(fragmentActivity);
        }
    }

    /**
     * Event 7 is logged when the dialog is requested, not when answered; Mode7Callback stores
     * stage 7 before running the callback.
     */
    public final void showMode7Dialog(FragmentActivity fragmentActivity, Function0 callback) {
        if (fragmentActivity != null) {
            AppUtils.showConfirmAlertOptional(fragmentActivity, 2131952704, 2131952703, 2131951674, null, new Mode7Callback(callback), 8, null);
        }
        if (fragmentActivity != null) {
            logEvent(fragmentActivity, 7);
        }
    }

    /**
     * The active flag is cleared before the dialog appears, so isTutorialActive reads false even
     * if the dialog is never answered; event 16 is logged afterwards.
     */
    private final void showContactDialog(FragmentActivity fragmentActivity) {
        AppPreferences.INSTANCE.setIsTutorialActive(false);
        if (fragmentActivity != null) {
            DialogExtensionsKt.showResourceMessageDialog(fragmentActivity, 2131952698, 2131952697, new AlertSetup(fragmentActivity));
        }
        if (fragmentActivity != null) {
            logEvent(fragmentActivity, 16);
        }
    }

    /**
     * Reached only from runDelayedFlow; Mode2Callback stores stage 2 before DelayedShowStep
     * continues the chain.
     */
    private final void showMode2Prompt(FragmentActivity activity, View view, Function0 callback) {
        if (activity != null) {
            showPromptWithTitle(activity, view, 2131952719, 2131952718, new Mode2Callback(callback));
        }
    }

    /**
     * A null view ends the tutorial instead of showing an overlay, so the chain stops and the
     * callback never runs. Otherwise the callback is wrapped to fire once, on a target tap or a cancel,
     * whichever comes first.
     */
    public final void showPromptWithTitle(
            FragmentActivity fragmentActivity,
            View view,
            int title,
            int msg,
            Function0 callback
    ) {
        if (view == null) {
            AppPreferences.INSTANCE.setIsTutorialActive(false);
            return;
        }
        // The view's own id becomes the target id; view is non-null here, so createSnackbar cannot
        // return null on this path.
        TapTarget target = createSnackbar(fragmentActivity, view, view.getId(), title, msg);
        TapTargetView.showFor(fragmentActivity, target, new OnceCallbackListener(callback));
    }

    /**
     * Reached from DelayedShowStep through showMode3PromptFromHelper; with a null activity nothing
     * is shown and the chain stops.
     */
    private final void showMode3Prompt(FragmentActivity fragmentActivity, View view, Function0 callback) {
        if (fragmentActivity != null) {
            showPromptWithTitle(fragmentActivity, view, 2131952721, 2131952720, new Mode3Callback(callback));
        }
    }

    /**
     * Reached from DelayedRetryStep; Mode4Callback stores stage 4 before DelayedEnableStep runs.
     */
    private final void showMode4Prompt(FragmentActivity fragmentActivity, View view, Function0 callback) {
        if (fragmentActivity != null) {
            showPromptWithTitle(fragmentActivity, view, 2131952723, 2131952722, new Mode4Callback(callback));
        }
    }

    /**
     * Overlays 8, 9 and 14 follow the same pattern: skipped for a null activity, otherwise their
     * ModeN callback stores the stage once the overlay is tapped or cancelled.
     */
    public final void showMode8Prompt(FragmentActivity fragmentActivity, View view, Function0 callback) {
        if (fragmentActivity != null) {
            showPromptWithTitle(fragmentActivity, view, 2131952725, 2131952724, new Mode8Callback(callback));
        }
    }

    public final void showMode9Prompt(FragmentActivity fragmentActivity, View view, Function0 callback) {
        if (fragmentActivity != null) {
            showPromptWithTitle(fragmentActivity, view, 2131952727, 2131952726, new Mode9Callback(callback));
        }
    }

    /**
     * Logs event 10 on display; stage 10 is stored only when Mode10Callback runs.
     */
    public final void showMode10Dialog(FragmentActivity fragmentActivity, Function0 callback) {
        if (fragmentActivity != null) {
            AppUtils.showConfirmAlertOptional(fragmentActivity, 2131952706, 2131952705, 2131951677, null, new Mode10Callback(callback), 8, null);
        }
        if (fragmentActivity != null) {
            logEvent(fragmentActivity, 10);
        }
    }

    /**
     * Logs no event; Mode11Callback stores stage 11, which is the one stage at which
     * showMode11Reminder shows its dialog.
     */
    public final void showMode11Dialog(FragmentActivity fragmentActivity, Function0 callback) {
        if (fragmentActivity != null) {
            AppUtils.showConfirmAlertOptional(fragmentActivity, 2131952715, 2131952714, 2131951674, null, new Mode11Callback(callback), 8, null);
        }
    }

    public final void showMode11Reminder(FragmentActivity fragmentActivity) {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        // Requires both an active tutorial and exactly stage 11; Mode12Action stores stage 12, so
        // a later call finds stage 12 and shows nothing.
        if (appPreferences.isTutorialActive() && appPreferences.getTutorialsStage() == 11) {
            if (fragmentActivity != null) {
                AppUtils.showConfirmAlertOptional(fragmentActivity, 2131952692, 2131952691, 2131951677, null, Mode12Action.INSTANCE, 8, null);
            }
        }
    }

    /**
     * Logs event 13 on display; Mode13Callback stores 13 before the callback runs.
     */
    public final void showMode13Dialog(FragmentActivity fragmentActivity, Function0 callback) {
        if (fragmentActivity != null) {
            AppUtils.showConfirmAlertOptional(fragmentActivity, 2131952694, 2131952693, 2131951674, null, new Mode13Callback(callback), 8, null);
        }
        if (fragmentActivity != null) {
            logEvent(fragmentActivity, 13);
        }
    }

    public final void showMode14Prompt(FragmentActivity fragmentActivity, View view, Function0 callback) {
        if (fragmentActivity != null) {
            showPromptWithTitle(fragmentActivity, view, 2131952717, 2131952716, new Mode14Callback(callback));
        }
    }

    /**
     * The activity is kept in Mode15Callback because, after storing stage 15 and running the
     * callback, it opens the contact dialog, which ends the tutorial.
     */
    public final void showMode15Dialog(FragmentActivity fragmentActivity, Function0 callback) {
        if (fragmentActivity != null) {
            AppUtils.showConfirmAlertOptional(fragmentActivity, 2131952696, 2131952695, 2131951677, null, new Mode15Callback(callback, fragmentActivity), 8, null);
        }
    }

    /**
     * Of the overlays, only this one logs an event (number 1), and it does so when shown rather
     * than when answered.
     */
    public final void showMode1Prompt(FragmentActivity fragmentActivity, View view, Function0 callback) {
        if (fragmentActivity != null) {
            showPromptWithTitle(fragmentActivity, view, 2131952729, 2131952728, new Mode1Callback(callback));
        }
        if (fragmentActivity != null) {
            logEvent(fragmentActivity, 1);
        }
    }

    /**
     * The buttons are disabled only when both the activity and the target view exist, which are
     * the cases where an overlay appears. With a null view showMode2Prompt ends the tutorial, and
     * with a null activity nothing is shown, so in both the buttons are left as they were.
     */
    private final void runDelayedFlow(
            FragmentActivity fragmentActivity,
            LifecycleListener listener,
            Function1 getView,
            Function1 enableButtons
    ) {
        View view = (View) getView.invoke(R.id.original_text);
        if (fragmentActivity != null && view != null) {
            enableButtons.invoke(false);
        }
        // The same view, getView and enableButtons are passed down the chain, so later steps can
        // reuse this view for overlay 3, look up another for overlay 4 and finally re-enable the
        // buttons.
        showMode2Prompt(fragmentActivity, view, new DelayedShowStep(listener, fragmentActivity, view, getView, enableButtons));
    }

    /**
     * Static bridges like this one let the step classes reach private methods of the singleton.
     */
    public static final void showModeFiveDialogFromHelper(DialogHelper helper, FragmentActivity fragmentActivity) {
        helper.showModeFiveDialog(fragmentActivity);
    }

    /**
     * Reached when showModeBasedPrompt finds stage 5; the shared stateless Mode6Action stores
     * stage 6.
     */
    private final void showModeSixDialog(FragmentActivity fragmentActivity) {
        if (fragmentActivity != null) {
            AppUtils.showConfirmAlertOptional(fragmentActivity, 2131952702, 2131952701, 2131951677, null, Mode6Action.INSTANCE, 8, null);
        }
    }

    /**
     * Last dialog of the stage-one chain, shown by DelayedEnableStep; it logs event 5, and
     * Mode5Action stores stage 5 when the dialog runs it.
     */
    private final void showModeFiveDialog(FragmentActivity fragmentActivity) {
        if (fragmentActivity != null) {
            AppUtils.showConfirmAlertOptional(fragmentActivity, 2131952700, 2131952699, 2131951677, null, Mode5Action.INSTANCE, 8, null);
        }
        if (fragmentActivity != null) {
            logEvent(fragmentActivity, 5);
        }
    }

    /**
     * Builds a TapTarget rather than a snackbar. The title and description come from string
     * resources, and the target gets the anchor id, the shared text style, description size 16,
     * outer-circle alpha 0.8 and no cancel. A null view gives null.
     */
    public final TapTarget createSnackbar(FragmentActivity fragmentActivity, View view, int anchorViewId, int title, int msg) {
        if (view == null) {
            return null;
        }
        TapTarget builder = TapTarget.forView(view, fragmentActivity.getString(title), fragmentActivity.getString(msg));
        builder.id(anchorViewId);
        AppUtils.applyTextStyle(builder, fragmentActivity);
        builder.descriptionTextSize(16);
        builder.outerCircleAlpha(0.8f);
        builder.cancelable(false);
        return builder;
    }

    // Returns -1 when no tutorial is active or the current stage has no message.
    private final int getModeTitleResId() {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        if (!appPreferences.isTutorialActive()) {
            return -1;
        }
        // Example: stage 8 falls through cases 7 to 9 and gets the same message as stage 10; stage
        // 0, or any stage of 13 and above, gives -1, so applyModeTheme shows nothing.
        switch (appPreferences.getTutorialsStage()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return 2131952711;
            case 6:
                return 2131952712;
            case 7:
            case 8:
            case 9:
                return 2131952713;
            case 10:
                return 2131952713;
            case 11:
            case 12:
                return 2131952710;
            default:
                return -1;
        }
    }

    public static final void showContactDialogFromHelper(DialogHelper helper, FragmentActivity fragmentActivity) {
        helper.showContactDialog(fragmentActivity);
    }

    public static final void showMode3PromptFromHelper(DialogHelper helper, FragmentActivity fragmentActivity, View view, Function0 callback) {
        helper.showMode3Prompt(fragmentActivity, view, callback);
    }

    public static final void showMode4PromptFromHelper(DialogHelper helper, FragmentActivity fragmentActivity, View view, Function0 callback) {
        helper.showMode4Prompt(fragmentActivity, view, callback);
    }

    /**
     * Any exception from the context or analytics call is caught and handed to
     * AppUtils.logErrorDefault, so a failed event does not interrupt the dialog that triggered it.
     */
    private final void logEvent(FragmentActivity fragmentActivity, int event) {
        try {
            Context applicationContext = fragmentActivity.getApplicationContext();
            ContextExtensionsKt.logAnalyticsEvent(applicationContext, new EventTypes.Event(event), false, false, 6, null);
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, null);
        }
    }
}
