/*
 * Presenter for the flashcard screen that links a FlashcardViewModel's state to a host view
 * reached through getPresenter() and routes toolbar actions. showDialog must run first: it binds
 * the activity, stores the view model, applies screen settings, hands the view reference to the
 * state and starts observing flashcard-open events; each later call that needs the state goes
 * through requireViewModel, which throws while the model is unset. Each opened flashcard leads to
 * navigation to the detail destination, while edit and hide choices are posted to the router
 * LiveData as FlashcardAction events for its observer to act on.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.TuplesKt;

import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.settings.objects.EvalMenuType;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.lang.ref.WeakReference;

public final class FlashcardPresenter extends ActivityBoundPresenter implements ViewBinder2, FlashcardSession {
    /**
     * Always true; isBackEnabled reports it.
     */
    private final boolean isRoot;

    /**
     * Weak view reference replaced by attach and setWeakView and handed to the state in showDialog
     * through getPresenterRef.
     */
    private WeakReference viewRef;
    /**
     * Outgoing action stream; postEvent writes it with postValue, so it may be called off the main
     * thread, and when several posts land before delivery observers see only the latest.
     */
    private final MutableLiveData<FlashcardAction> router;
    private FlashcardViewModel viewModel;

    public FlashcardPresenter() {
        this.isRoot = true;
        this.viewRef = new WeakReference(null);
        this.router = new MutableLiveData<>();
    }

    public boolean isBackEnabled() {
        return this.isRoot;
    }

    public WeakReference getPresenterRef() {
        return this.viewRef;
    }

    public MutableLiveData<FlashcardAction> getRouter() {
        return this.router;
    }

    /**
     * Returns the view model's state rather than the model; before showDialog has set viewModel,
     * the Kotlin helper throws an UninitializedPropertyAccessException.
     */
    private final FlashcardState requireViewModel() {
        FlashcardViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            model = null;
        }

        return model.getState();
    }

    /**
     * When a host view is present, applies the keep-screen-on setting for reading.
     */
    private final void applyAutoPlay() {
        FlashcardHostView view = (FlashcardHostView) this.getPresenter();
        if (view != null) {
            view.setKeepScreenOn(AppSettings.instance.isKeepScreenOnWhileReading());
        }

    }

    /**
     * The observer is tied to the activity's lifecycle; null emissions are skipped and each
     * non-null flashcard triggers navigateToDetail.
     */
    private final void observeFlashcards(FragmentActivity activity) {
        LiveData data = requireViewModel().getOpenFlashcardEvent();
        data.observe(activity, new FunctionObserver(new Function1() {
            @Override
            public Object invoke(Object o) {
                FlashcardDataModel flashcard = (FlashcardDataModel) o;
                if (flashcard != null) {
                    FlashcardPresenter.access$onFlashcardChanged(FlashcardPresenter.this, flashcard);
                }
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Edit and hide both read the current card from the state and post only its id; the action
     * itself is left to whoever observes the router.
     */
    private final void onEditClicked() {
        FlashcardDataModel flashcard = this.getCurrentFlashcard();
        this.postEvent(new FlashcardAction.Edit(flashcard.getId()));
    }

    private final void onHideClicked() {
        FlashcardDataModel flashcard = this.getCurrentFlashcard();
        this.postEvent(new FlashcardAction.Hide(flashcard.getId()));
    }

    private final void postEvent(FlashcardAction event) {
        this.getRouter().postValue(event);
    }

    private final void applyDisplaySettings() {
        FlashcardHostView view = (FlashcardHostView) this.getPresenter();
        if (view != null) {
            view.setScreenOrientation(AppSettings.instance.getScreenOrientationWhileLearning());
        }

    }

    /**
     * The two icon ids set here are the ones onMenuItemSelected maps to onEditClicked and
     * onHideClicked; the hide item is visible only when the evaluation menu type is
     * LINEAR_MENU_HIDE.
     */
    private final void setupToolbarMenu(Toolbar toolbar) {
        FlashcardHostView editView = (FlashcardHostView) this.getPresenter();
        if (editView != null) {
            editView.setMenuIcon(toolbar, 2131362511, GoogleMaterial.Icon.gmd_edit);
        }

        FlashcardHostView hideView = (FlashcardHostView) this.getPresenter();
        if (hideView != null) {
            hideView.setMenuIcon(toolbar, 2131362518, GoogleMaterial.Icon.gmd_visibility_off);
        }

        Menu menu = toolbar.getMenu();
        MenuItem item;
        // A toolbar without a menu skips the visibility step.
        if (menu != null) {
            item = menu.findItem(2131362518);
        } else {
            item = null;
        }

        if (item != null) {
            item.setVisible(AppSettings.instance.getEvalMenuType() == EvalMenuType.LINEAR_MENU_HIDE);
        }

    }

    private final void setupTitle(Toolbar toolbar) {
        Context context = toolbar.getContext();
        if (context != null) {
            toolbar.setTitle(context.getString(2131952188));
        }

    }

    /**
     * With a host view and a NavController, navigates with the single-top fade options and the
     * card under the "flashcard_data" key; a navigation exception is logged and swallowed, and the
     * method returns either way. Without a controller it shows a message and closes the host view.
     */
    private final void navigateToDetail(FlashcardDataModel dataModel) {
        FlashcardHostView view = (FlashcardHostView) this.getPresenter();
        if (view != null) {
            NavController navController = view.getNavController();
            if (navController != null) {
                NavOptions opts = NavOptionsBuilderKt.navOptions(DetailNavOptions.INSTANCE);

                try {
                    navController.navigate(2131362332, BundleKt.bundleOf(TuplesKt.to("flashcard_data", dataModel)), opts, null);
                } catch (Exception e) {
                    AppUtils.logErrorDefault$default(e, true, false, 2, null);
                }

                return;
            }
        }

        // Fallback path, reached when the host view or its NavController is missing.
        FlashcardHostView messageView = (FlashcardHostView) this.getPresenter();
        if (messageView != null) {
            DialogHelper2.DefaultImpls.showMessage$default(messageView, 2131952686, null, 2, null);
        }

        FlashcardHostView closingView = (FlashcardHostView) this.getPresenter();
        if (closingView != null) {
            closingView.close();
        }

    }

    public void attach(WeakReference view) {
        Intrinsics.checkNotNullParameter(view, "weakView");
        this.setWeakView(view);
    }

    public void setupMenu() {
        this.requireViewModel().setupMenu();
    }

    public void clearMenu() {
        this.requireViewModel().clearMenu();
    }

    public FlashcardContract.StateHolder getStateHolder() {
        return this.requireViewModel();
    }

    /**
     * viewModel is assigned before any requireViewModel call, and the state receives the view
     * reference before it is attached to the activity. A null activity still runs this setup but
     * skips the flashcard observer.
     */
    public void showDialog(FragmentActivity activity, FlashcardViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        super.attachActivity(activity);
        this.viewModel = viewModel;
        FlashcardHostView view = (FlashcardHostView) this.getPresenter();
        if (view != null) {
            view.showBackButton(true);
        }

        this.applyAutoPlay();
        this.applyDisplaySettings();
        this.requireViewModel().setView(this.getPresenterRef());
        this.requireViewModel().attach(activity);
        if (activity != null) {
            this.observeFlashcards(activity);
        }

    }

    public void attachToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        this.setupToolbarMenu(toolbar);
        this.setupTitle(toolbar);
    }

    /**
     * Returns true for the three handled ids, even when no host view is present to show the
     * dialog, and false for any other id so the caller can handle it.
     */
    public boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        switch(menuItem.getItemId()) {
            case 2131362509:
                final FlashcardHostView dialogView = (FlashcardHostView) this.getPresenter();
                if (dialogView != null) {
                    // Confirmation dialog: only the positive button acts, calling onConfirmed on
                    // the state current at click time; the negative button has no callback.
                    dialogView.showDialog(2131952156, 2131952154, new Function1() {
                        @Override
                        public Object invoke(Object dialog) {
                            MaterialDialog $this$showDialog = (MaterialDialog) dialog;

                            $this$showDialog.positiveButton(2131951689, null, new Function1() {
                                @Override
                                public Object invoke(Object button) {
                                    MaterialDialog it = (MaterialDialog) button;
                                    Intrinsics.checkNotNullParameter(it, "it");
                                    FlashcardState state = FlashcardPresenter.access$getViewModel(FlashcardPresenter.this);
                                    state.onConfirmed();
                                    return Unit.INSTANCE;
                                }
                            });
                            $this$showDialog.negativeButton(2131951676, null, null);
                            return Unit.INSTANCE;
                        }
                    });
                }
                return true;
            case 2131362511:
                this.onEditClicked();
                return true;
            case 2131362518:
                this.onHideClicked();
                return true;
            default:
                return false;
        }
    }

    public void setWeakView(WeakReference weakView) {
        Intrinsics.checkNotNullParameter(weakView, "<set-?>");
        this.viewRef = weakView;
    }

    public void setFlashcardData(FlashcardDataModel flashcardData) {
        Intrinsics.checkNotNullParameter(flashcardData, "flashcardData");
        this.requireViewModel().setFlashcard(flashcardData);
    }

    // FlashcardSession: the card page of the review (ReviewActivity's presenter) grades as a session
    // and tells this review's state of each grade.
    @Override
    public boolean isActive() {
        // True once showDialog has stored a view model; nothing in this class clears it again.
        return this.viewModel != null;
    }

    @Override
    public FlashcardSession.SessionListener getListener() {
        // Null when no view model is set or when its state does not implement SessionListener.
        FlashcardState state = this.viewModel != null ? this.viewModel.getState() : null;
        return state instanceof FlashcardSession.SessionListener ? (FlashcardSession.SessionListener) state : null;
    }

    @Override
    public void showPrevious() {
    }

    @Override
    public void showNext() {
    }

    private final FlashcardDataModel getCurrentFlashcard() {
        return this.requireViewModel().getCurrentFlashcard();
    }

    /**
     * Static bridges that let the anonymous inner classes reach private members.
     */
    public static final FlashcardState access$getViewModel(FlashcardPresenter $this) {
        return $this.requireViewModel();
    }

    public static final void access$onFlashcardChanged(FlashcardPresenter $this, FlashcardDataModel flashcard) {
        $this.navigateToDetail(flashcard);
    }
}
