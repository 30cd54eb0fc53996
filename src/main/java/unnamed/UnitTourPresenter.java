/*
 * Presenter for a unit screen that holds its view only weakly and coordinates child presenters,
 * menu modes, scroll hints and tutorial tips. onViewBound must come before attachActivity: it
 * clears the fragment wrapper, stores the new view reference, copies navigation arguments and
 * recreates the navigator and page controller. attachActivity then uses those values to bind the
 * fragment, menu and title, to restore a scroll position or reveal a tab, and to show a tutorial
 * prompt or a first-run tip sequence. setMenuMode relies on the MenuHelper that attachActivity
 * creates.
 */
package unnamed;

import kotlin.Unit;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.view.unit.fragment.UnitFragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import com.getkeepsafe.taptargetview.TapTarget;

/**
 * Presenter that drives the Unit tour experience (scroll hints, onboarding, overlays).
 */
public final class UnitTourPresenter extends ActivityBoundPresenter implements UnitPresenter {
    /**
     * Replaced in onViewBound; it starts as an empty reference, so callers see no view before the
     * first binding.
     */
    private WeakReference viewRef;
    private final PlayerHostRef host;
    /**
     * Set from the navigation arguments and cleared once consumed: by a position restore, by the
     * delayed tab reveal, or on back press.
     */
    private boolean hintPending;
    private int primaryPosition;
    private ReadingPresenter navigator;
    private WordListPresenter pageController;
    private UnitExpansionPresenter toolbarController;
    /**
     * Modes 0 and 1 select different menu actions, mode 2 stops the scroll hint, and any mode of 1
     * or more makes back return to page 0.
     */
    private int menuMode;
    private int secondaryPosition;
    /**
     * Set once the first-run tip sequence starts and never cleared, so every later onResume queues
     * the page tip.
     */
    private boolean tourActive;
    private MenuHelper menuHelper;
    /**
     * Built lazily from the view's fragment and reset to null on each view binding, so it is
     * rebuilt for the new view.
     */
    private UnitFragmentWrapper unitFragment;
    private boolean expanded;
    /**
     * Once setMenuMode(2) sets this, the shake loop no longer reposts.
     */
    private boolean scrollHintStopped;
    private TipSequence tourSequence;
    /**
     * -1 means there is no position to restore; any other value is applied by restorePosition, and
     * the delayed tab reveal is then skipped.
     */
    private int restoredPosition;
    /**
     * True until the end of the first attachActivity, which lets the first attach restore a
     * position even without a pending hint.
     */
    private boolean firstAttach;
    // Shakes the third tab anchor repeatedly until the hint is stopped
    private final Runnable scrollHintTask = new Runnable() {
        @Override
        public void run() {
            UnitView unit = UnitTourPresenter.getViewOrNull(UnitTourPresenter.this);
            // With no view, nothing shakes and the loop ends; with a view but no anchor, this
            // shake is skipped and the task still reposts.
            View anchor = unit != null ? unit.getTipAnchorView(2) : null;
            if (anchor != null) {
                io.reactivex.rxjava3.core.Completable animation = ViewAnimatorKt.shake$default(anchor, 0L, 0.0F, 0.0F, 7, null);
                if (animation != null) {
                    animation.subscribe();
                }
            }

            // Reposts itself every 2500 ms while a view is bound. Only setMenuMode(2) sets the stop
            // flag, which is never cleared, so later starts shake once and stop.
            if (unit != null && !UnitTourPresenter.isScrollHintStopped(UnitTourPresenter.this)) {
                AppUtils.postDelayed2(this, 2500L);
            }
        }
    };

    public UnitTourPresenter(PlayerHostRef initialEntryInfo) {
        this.host = initialEntryInfo;
        this.primaryPosition = 1;
        this.secondaryPosition = 1;
        this.restoredPosition = -1;
        this.viewRef = new WeakReference((Object)null);
        this.navigator = new UnitSoundPresenter(initialEntryInfo, this);
        this.pageController = new DefaultWordListPresenter(this);
        this.toolbarController = new ExerciseListPresenter(this);
        this.expanded = true;
        this.firstAttach = true;
    }

    /**
     * Static accessors that let the scroll hint runnable and the posted lambdas read private
     * state.
     */
    public static final boolean isScrollHintStopped(UnitTourPresenter presenter) {
        return presenter.scrollHintStopped;
    }

    /**
     * Null when no view is bound.
     */
    public static final UnitView getViewOrNull(UnitTourPresenter presenter) {
        return (UnitView) presenter.getPresenter();
    }

    /**
     * Creates the wrapper only once per view binding. When the view or its fragment is missing, no
     * wrapper exists, nothing is bound and the loading state set by the caller is left as is.
     */
    private final void attachUnitFragment() {
        if (this.unitFragment == null) {
            UnitView unit = (UnitView) this.getPresenter();
            if (unit != null) {
                UnitFragment fragment = unit.getUnitFragment();
                if (fragment != null) {
                    this.unitFragment = new UnitFragmentWrapper(fragment);
                }
            }
        }

        UnitFragmentWrapper wrapper = this.unitFragment;
        if (wrapper != null) {
            UnitView unit = (UnitView) this.getPresenter();
            if (unit != null) {
                unit.bindFragment(wrapper);
            }
            UnitView view = (UnitView) this.getPresenter();
            if (view != null) {
                view.setLoading(false);
            }
        }
    }

    /**
     * Returns null when no view is bound or the view has no anchor at index 2; the first and
     * second tips follow the same pattern with anchors 0 and 1.
     */
    private final TapTarget buildThirdTip(FragmentActivity activity) {
        UnitView unit = (UnitView) this.getPresenter();
        if (unit != null) {
            View anchor = unit.getTipAnchorView(2);
            if (anchor != null) {
                TapTarget target = TapTarget.forView(anchor, activity.getString(2131952735), activity.getString(2131952734));
                Objects.requireNonNull(target);
                AppUtils.applyTextStyle(target, activity);
                return target;
            }
        }
        return null;
    }

    private final TapTarget buildSecondTip(FragmentActivity activity) {
        UnitView unit = (UnitView) this.getPresenter();
        if (unit != null) {
            View anchor = unit.getTipAnchorView(1);
            if (anchor != null) {
                TapTarget target = TapTarget.forView(anchor, activity.getString(2131952737), activity.getString(2131952736));
                Objects.requireNonNull(target);
                AppUtils.applyTextStyle(target, activity);
                return target;
            }
        }
        return null;
    }

    /**
     * Takes only the first child fragment, and only if it is a UnitPageFragment; a missing wrapper
     * or a null or empty list gives null.
     */
    private final UnitPageFragment getUnitPageFragment() {
        UnitFragmentWrapper wrapper = this.unitFragment;
        List fragments;
        Fragment fragment;
        if (wrapper != null && (fragments = wrapper.getFragments()) != null) {
            fragment = (Fragment) kotlin.collections.CollectionsKt.getOrNull(fragments, 0);
        } else {
            fragment = null;
        }
        return fragment instanceof UnitPageFragment ? (UnitPageFragment) fragment : null;
    }

    private final TapTarget buildFirstTip(FragmentActivity activity) {
        UnitView unit = (UnitView) this.getPresenter();
        if (unit != null) {
            View anchor = unit.getTipAnchorView(0);
            if (anchor != null) {
                TapTarget target = TapTarget.forView(anchor, activity.getString(2131952739), activity.getString(2131952738));
                Objects.requireNonNull(target);
                AppUtils.applyTextStyle(target, activity);
                return target;
            }
        }
        return null;
    }

    /**
     * Anchors on the page fragment's root view instead of a tab anchor, and returns null without a
     * page or root view.
     */
    private final TapTarget buildFragmentTip(FragmentActivity activity) {
        UnitPageFragment page = this.getUnitPageFragment();
        TapTarget target = null;
        if (page != null) {
            View anchor = page.getRootView();
            if (anchor != null) {
                target = TapTarget.forView(anchor, activity.getString(2131952741), activity.getString(2131952740));
                Objects.requireNonNull(target);
                AppUtils.applyTextStyle(target, activity);
            }
        }
        return target;
    }

    /**
     * Called on each view binding, before attachActivity reads restoredPosition and hintPending.
     */
    private final void applyNavArgs(UnitViewModel args) {
        this.setPrimaryPosition(args.getPrimary());
        this.setSecondaryPosition(args.getSecondary());
        this.restoredPosition = args.getRestoredPosition();
        this.hintPending = args.isHintPending();
    }

    /**
     * Runs from onResume after 500 ms, and shows the page tip only if an activity, a page fragment
     * with a root view and the tip sequence all exist.
     */
    private static final void showDelayedTip(UnitTourPresenter presenter) {
        FragmentActivity activity = presenter.getActivity();
        TapTarget target;
        if (activity != null) {
            target = presenter.buildFragmentTip(activity);
        } else {
            target = null;
        }

        if (target != null) {
            TipSequence sequence = presenter.tourSequence;
            if (sequence != null) {
                sequence.showTip(target);
            }
        }
    }

    /**
     * For example, restoredPosition 3 with firstAttach true applies selection (primary, secondary,
     * 3) even when no hint is pending, while later attaches also need hintPending. A
     * restoredPosition of -1 is never applied.
     */
    private final void restorePosition() {
        if (this.restoredPosition != -1 && (this.hintPending || this.firstAttach)) {
            this.applySelection(this.getPrimaryPosition(), this.getSecondaryPosition(), this.restoredPosition);
            this.hintPending = false;
        }
    }

    /**
     * The title is formatted from the secondary position; without an activity, or if formatting
     * returns null, it falls back to "Unit".
     */
    private final void updateTitle() {
        FragmentActivity activity = this.getActivity();
        String title;
        if (activity == null || (title = ContextExtensionsKt.getFormattedString(activity, this.getSecondaryPosition(), 2131952733)) == null) {
            title = "Unit";
        }
        UnitView unit = (UnitView) this.getPresenter();
        if (unit != null) {
            unit.setTitle(title);
        }
    }

    /**
     * Each binding gets a fresh navigator and page controller tied to the same host, while the
     * toolbar controller is kept from construction.
     */
    private final void resetNavigation() {
        this.setNavigator(new UnitSoundPresenter(this.host, this));
        this.setPageController(new DefaultWordListPresenter(this));
    }

    /**
     * Loading is shown before attaching, and attachUnitFragment clears it when a wrapper exists.
     * If attaching throws, the error is logged and one retry is posted on the view 50 ms later.
     */
    private final void attachUnitFragmentSafely() {
        UnitView unit = (UnitView) this.getPresenter();
        if (unit != null) {
            unit.setLoading(true);
        }

        try {
            this.attachUnitFragment();
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, null);

            try {
                UnitView retryView = (UnitView) this.getPresenter();
                if (retryView != null) {
                    retryView.postDelayed(() -> retryAttach(this), 50L);
                }
            } catch (Exception retryError) {
                AppUtils.logErrorDefault(retryError, true, false, 2, null);
            }
        }
    }

    private static final void retryAttach(UnitTourPresenter presenter) {
        presenter.attachUnitFragment();
    }

    /**
     * While the tutorial preference is active, each attach calls setTutorialVisible(false) on the
     * view.
     */
    private final void disableOverlayIfSet() {
        if (AppPreferences.INSTANCE.isTutorialActive()) {
            UnitView unit = (UnitView) this.getPresenter();
            if (unit != null) {
                unit.setTutorialVisible(false);
            }
        }
    }

    /**
     * Handles a pending hint only when there is no restored position, the opposite case to
     * restorePosition, so the two never both act. After 200 ms it selects page 1 with the true
     * flag and clears the pending flag.
     */
    private final void scheduleTipIfNeeded() {
        if (this.restoredPosition == -1 && this.hintPending) {
            UnitView unit = (UnitView) this.getPresenter();
            if (unit != null) {
                unit.postDelayed(() -> revealTabAndClearPending(this), 200L);
            }
        }
    }

    private static final void revealTabAndClearPending(UnitTourPresenter presenter) {
        UnitView unit = (UnitView) presenter.getPresenter();
        if (unit != null) {
            unit.selectPage(1, true);
        }
        presenter.hintPending = false;
    }

    /**
     * At tutorial stage 7 it shows a prompt anchored on tab anchor 1, whose callback switches to
     * page 1. Outside the tutorial, the three-tip showcase starts at most once, because its
     * preference is cleared even when no activity was available to show it.
     */
    private final void showOnboardingIfNeeded() {
        AppPreferences preferences = AppPreferences.INSTANCE;
        if (preferences.isTutorialActive()) {
            if (preferences.getTutorialsStage() == 7) {
                UnitView unit = (UnitView) this.getPresenter();
                if (unit != null) {
                    View anchor = unit.getTipAnchorView(1);
                    if (anchor != null) {
                        DialogHelper.INSTANCE.showMode8Prompt(this.getActivity(), anchor, () -> {
                            UnitView view = UnitTourPresenter.getViewOrNull(this);
                            if (view != null) {
                                view.selectPage(1, false);
                            }
                            return Unit.INSTANCE;
                        });
                    }
                }
            }
        } else if (preferences.getShouldShowUnitShowCase()) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                TipSequence sequence = new TipSequence(activity).targets(this.buildFirstTip(activity), this.buildSecondTip(activity), this.buildThirdTip(activity));
                sequence.setCancelable(true);
                sequence.setSkippable(true);
                this.tourSequence = sequence;
                sequence.start();
                this.tourActive = true;
            }

            preferences.setShouldShowUnitShowCase(false);
        }
    }

    /**
     * Mode 1 only forwards a sound permission action and leaves expansion alone. Any other mode
     * forces the expanded state, and mode 2 also stops the scroll hint for good, cancels its
     * pending run and shows toolbar loading. menuHelper must already exist, so this needs
     * attachActivity to have run.
     */
    @Override
    public void setMenuMode(int mode) {
        this.menuMode = mode;
        this.menuHelper.bindMenuMode((UnitView) this.getPresenter(), mode);
        if (mode != 1) {
            this.setExpanded(true);
            if (mode == 2) {
                this.scrollHintStopped = true;
                AppUtils.cancelDelayed(this.scrollHintTask);
                this.getToolbarController().showLoading();
            }
        } else {
            this.getNavigator().onSoundPermissionAction();
        }
    }

    @Override
    public WordListPresenter getPageController() {
        return this.pageController;
    }

    @Override
    public int getPrimaryPosition() {
        return this.primaryPosition;
    }

    @Override
    public void onReset() {
    }

    @Override
    public WeakReference getPresenterRef() {
        return this.viewRef;
    }

    @Override
    public boolean isTourActive() {
        return DialogHelper.INSTANCE.handleExitRequest(this.getActivity());
    }

    @Override
    public ReadingPresenter getNavigator() {
        return this.navigator;
    }

    /**
     * Checks run in order. An exit dialog that handles the request consumes back. Next the pending
     * hint is dropped, then an active tip sequence consumes back, then in menu mode 1 or more the
     * view returns to page 0. Only if none of these apply is false returned, so the host handles
     * back.
     */
    @Override
    public boolean handleBackPress() {
        if (DialogHelper.INSTANCE.handleExitRequest(this.getActivity())) {
            return true;
        }
        this.hintPending = false;
        TipSequence sequence = this.tourSequence;
        if (sequence != null && sequence.isActive()) {
            return true;
        }
        if (this.menuMode >= 1) {
            UnitView unit = (UnitView) this.getPresenter();
            if (unit != null) {
                unit.selectPage(0, false);
            }
            return true;
        }
        return false;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        this.getNavigator().onActivityResult(requestCode, resultCode, data);
    }

    public void setPrimaryPosition(int primaryPosition) {
        this.primaryPosition = primaryPosition;
    }

    /**
     * While the tutorial is active, every item is consumed after applying the mode theme. Of the
     * two handled ids, the first stops sound only in mode 1, and the second checks the license in
     * mode 1 or reloads the word list in mode 0. Both are consumed in any mode, and other ids
     * return false.
     */
    @Override
    public boolean handleMenuItem(MenuItem menuItem) {
        if (AppPreferences.INSTANCE.isTutorialActive()) {
            DialogHelper.INSTANCE.applyModeTheme(this.getActivity());
            return true;
        }
        int itemId = menuItem.getItemId();
        switch (itemId) {
            case 2131362511:
                if (this.menuMode == 1) {
                    this.getNavigator().onStopSound();
                }

                return true;
            case 2131362520:
                int mode = this.menuMode;
                if (mode == 1) {
                    this.getNavigator().onCheckLicense();
                } else if (mode == 0) {
                    this.getPageController().reload();
                }

                return true;
            default:
                return false;
        }
    }

    public void setNavigator(ReadingPresenter navigator) {
        this.navigator = navigator;
    }

    public void setSecondaryPosition(int secondaryPosition) {
        this.secondaryPosition = secondaryPosition;
    }

    /**
     * Null when the presenter was built without a host.
     */
    @Override
    public SoundPlayer getHostCallbacks() {
        PlayerHostRef hostRef = this.host;
        return hostRef != null ? hostRef.getSoundPlayer() : null;
    }

    public void setViewRef(WeakReference viewRef) {
        this.viewRef = viewRef;
    }

    /**
     * Shows loading now and clears it after 2000 ms if a view is still bound then.
     */
    @Override
    public void startLoadingDelay() {
        UnitView unit = (UnitView) this.getPresenter();
        if (unit != null) {
            unit.setLoading(true);
        }

        AppUtils.runDelayedFunction(2000L, () -> {
            UnitView view = UnitTourPresenter.getViewOrNull(this);
            if (view != null) {
                view.setLoading(false);
            }
            return Unit.INSTANCE;
        });
    }

    public void setPageController(WordListPresenter pageController) {
        this.pageController = pageController;
    }

    /**
     * The first shake comes after 1000 ms, and the runnable reposts itself from then on.
     */
    @Override
    public void startScrollHint() {
        AppUtils.postDelayed2(this.scrollHintTask, 1000L);
    }

    /**
     * The fragment is bound before the menu helper binds the view, and restorePosition reads
     * firstAttach before it is cleared.
     */
    @Override
    public void attachActivity(FragmentActivity activity) {
        super.attachActivity(activity);
        this.attachUnitFragmentSafely();
        this.menuHelper = new MenuHelper(new WeakReference(activity));
        this.updateTitle();
        this.menuHelper.bindView((UnitView) this.getPresenter());
        this.restorePosition();
        this.scheduleTipIfNeeded();
        this.firstAttach = false;
        this.disableOverlayIfSet();
        this.showOnboardingIfNeeded();
    }

    @Override
    public int getSecondaryPosition() {
        return this.secondaryPosition;
    }

    /**
     * Only a real change is pushed to the view; if no view is bound, the field is still updated.
     */
    public void setExpanded(boolean value) {
        if (this.expanded != value) {
            UnitView unit = (UnitView) this.getPresenter();
            if (unit != null) {
                unit.setExpandedState(value);
            }

            this.expanded = value;
        }
    }

    @Override
    public void toggleExpanded() {
        this.setExpanded(!this.expanded);
    }

    /**
     * Does nothing until a tip sequence has started; after that, each resume posts the page tip
     * 500 ms later.
     */
    @Override
    public void onResume() {
        if (this.tourActive) {
            UnitView unit = (UnitView) this.getPresenter();
            if (unit != null) {
                unit.postDelayed(() -> showDelayedTip(this), 500L);
            }
        }
    }

    @Override
    public UnitExpansionPresenter getToolbarController() {
        return this.toolbarController;
    }

    /**
     * The old wrapper is dropped first, so the next attachUnitFragment rebuilds it from the new
     * view's fragment.
     */
    @Override
    public void onViewBound(WeakReference weakView, UnitViewModel navArgs) {
        this.unitFragment = null;
        this.setViewRef(weakView);
        this.applyNavArgs(navArgs);
        this.resetNavigation();
    }

    /**
     * Builds the hint from all three values and hands it to the view; without a view the hint is
     * discarded.
     */
    @Override
    public void applySelection(int primary, int secondary, int index) {
        ScrollHint hint = ScrollHintFactory.INSTANCE.create(primary, secondary, index);
        UnitView unit = (UnitView) this.getPresenter();
        if (unit != null) {
            unit.showScrollHint(hint);
        }
    }
}
