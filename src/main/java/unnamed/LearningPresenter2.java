/*
 * Drives a paged word-card screen for one unit and lesson. On attachActivity it loads the lesson's
 * words synchronously into the pager, loads stored answer flags in the background, and observes
 * the host's sound player, so that playback can move the pager or hand the host over to another
 * lesson. Toolbar taps are debounced to one per second and routed to bookmark, hide, edit, play
 * and details actions for the word selected in the view. The view is reached through getPresenter
 * cast to ToolbarView, with a null check before each use. Static accessors let the separate dialog
 * callback classes reach private state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.settings.objects.EvalMenuType;
import com.dordario.ev.view.unit.fragment.objects.WordLearningState;
import com.dordario.ev.view.unit.soundPlayer.objects.SoundServiceType;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;

/**
 * Presenter for a lesson's paged word cards and their toolbar actions.
 */
public final class LearningPresenter2 extends BaseWordFragment implements WordsPresenter {

    // Hosts reading/audio state.
    private final PlayerHostRef hostController;
    /**
     * Loaded with the unit and lesson on attach; its session count gates the completion prompt.
     */
    private final ProgressListener listener;
    /**
     * Wall-clock milliseconds of the last accepted menu tap, read by the one-second debounce in
     * onMenuItemSelected.
     */
    private long lastClickTime;
    // Section identifiers for lesson content.
    private int unitId;
    /**
     * unitId and lessonId both start at 1 and are replaced by setNavArgs; they select what is
     * loaded and are compared with the player's unit and lesson.
     */
    private int lessonId;

    // Bookmark state per word.
    private List<Boolean> answerFlags;
    /**
     * Pager index to open at, taken from the navigation args; -1 means none was given.
     */
    private int initialPosition;
    // Words for the current lesson.
    private List<WordDataModel> items;
    /**
     * True from attach until the first onPageChanged, which clears the loading state once and
     * resets it.
     */
    private boolean firstLoad;
    private boolean paused;
    /**
     * -1 means no position; it is set when playback rewinds and reset to -1 on back.
     */
    private int currentPosition;

    private final WordTranslator stateHolder;

    /**
     * Starts as an empty reference and is replaced through attachView.
     */
    private WeakReference viewRef;
    private final MutableLiveData disposables;
    /**
     * Kept as a single instance so that applyStateChange can remove the same reference from the
     * player's LiveData.
     */
    private final Observer wordStateObserver;

    public LearningPresenter2(PlayerHostRef hostReference) {
        hostController = hostReference;
        viewRef = new WeakReference(null);
        disposables = new MutableLiveData();
        unitId = 1;
        lessonId = 1;
        initialPosition = -1;
        items = CollectionsKt.emptyList();
        firstLoad = true;
        listener = new UnitProgressListener(this);
        currentPosition = -1;
        stateHolder = new WordTranslator(this);
        // One flag per word, all unset until the stored flags are loaded.
        ArrayList flags = new ArrayList(20);
        for (int index = 0; index < 20; index++) {
            flags.add(false);
        }
        answerFlags = flags;

        // The lambda captures this, because handleSoundEvent is static and takes the presenter
        // explicitly.
        wordStateObserver = state -> handleSoundEvent(this, (SoundLoadState) state);
    }

    /**
     * These static accessors expose private members to the standalone callback classes and to the
     * local classes below.
     */
    public static final FragmentActivity getHostActivity(LearningPresenter2 presenter) {
        return presenter.getActivity();
    }

    public static final Context getHostContext(LearningPresenter2 presenter) {
        return presenter.getAppContext();
    }

    public static final int getUnitId(LearningPresenter2 presenter) {
        return presenter.unitId;
    }

    public static final int getLessonId(LearningPresenter2 presenter) {
        return presenter.lessonId;
    }

    public static final ToolbarView getPresenterView(LearningPresenter2 presenter) {
        return (ToolbarView) presenter.getPresenter();
    }

    public static final void onWordListLoaded(LearningPresenter2 presenter, List states) {
        presenter.renderWordStates(states);
    }

    public static final void setAnswerFlags(LearningPresenter2 presenter, List flags) {
        presenter.answerFlags = flags;
    }

    public static final void refreshAnswers(LearningPresenter2 presenter) {
        presenter.refreshCurrentAnswer();
    }

    private final void applyDisplaySettings() {
        ToolbarView presenter = (ToolbarView) getPresenter();
        if (presenter != null) {
            // Progress visibility follows the keep-screen-on-while-reading setting.
            presenter.setProgressVisible(AppSettings.instance.isKeepScreenOnWhileReading());
        }
    }

    private final WordDataModel getCurrentWord() {
        ToolbarView presenter = (ToolbarView) getPresenter();
        // Without a view the position is -1, and getOrNull then returns null, so callers treat "no
        // view" and "index out of range" the same way, as no current word.
        int position = presenter != null ? presenter.getSelectedIndex() : -1;
        return (WordDataModel) CollectionsKt.getOrNull(items, position);
    }

    private final void loadAnswerFlags() {
        // Reads the stored flags on the io scheduler and applies them on the main thread. A
        // missing activity or an empty payload leaves the current flags in place. The result is
        // copied into a mutable list because updateBookmark later sets entries in place.
        Observable.fromCallable(new Callable() {
            @Override
            public final EncryptedBody call() {
                FragmentActivity activity = getHostActivity(LearningPresenter2.this);
                return AppUtils.wrapEncryptedBody(activity != null ? AppDatabase.companion.getInstance(activity).getEventPage(getUnitId(LearningPresenter2.this), getLessonId(LearningPresenter2.this)) : null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer() {
                    public final void onLoaded(EncryptedBody payload) {
                        List flags = (List) (payload != null ? payload.getValue() : null);
                        if (flags != null) {
                            setAnswerFlags(LearningPresenter2.this, CollectionsKt.toMutableList((Collection) flags));
                            refreshAnswers(LearningPresenter2.this);
                        }
                    }

                    @Override
                    public void accept(Object result) {
                        onLoaded((EncryptedBody) result);
                    }
                }, ErrorLogger.INSTANCE);
    }

    /**
     * Runs on the calling thread and replaces items, which the pager adapter and every index
     * lookup read.
     */
    private final void loadWordStates(Context context) {
        items = WordDatabase.companion.getUnitWords(context, unitId, lessonId);
    }

    /**
     * Loads per-word learning states in the background and renders them as colours on the main
     * thread through renderWordStates; reload is what triggers it.
     */
    private final void loadWords() {
        Observable.fromCallable(new Callable() {
            @Override
            public final EncryptedBody call() {
                Context context = getHostContext(LearningPresenter2.this);
                return AppUtils.wrapEncryptedBody(context != null ? AppDatabase.companion.getInstance(context).getTracePage(getUnitId(LearningPresenter2.this), getLessonId(LearningPresenter2.this)) : null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void onLoaded(EncryptedBody payload) {
                List words = (List) (payload != null ? payload.getValue() : null);
                if (words != null) {
                    onWordListLoaded(LearningPresenter2.this, words);
                }
            }

            @Override
            public void accept(Object result) {
                onLoaded((EncryptedBody) result);
            }
        }, new ErrorLogger());
    }

    /**
     * Both click handlers act only on the word selected in the view and post an event keyed by
     * that word's code; with no selection they do nothing.
     */
    private final void onLearnClicked() {
        WordDataModel word = getCurrentWord();
        if (word != null) {
            addSubscription(new WordEvent.ShowRequestAlt(word.getCode()));
        }
    }

    private final void onStudyClicked() {
        WordDataModel word = getCurrentWord();
        if (word != null) {
            addSubscription(new WordEvent.ToggleHide(word.getCode()));
        }
    }

    private final void openDetails() {
        WordDataModel word = getCurrentWord();
        // With no selected word nothing happens; an error is shown only when a word exists but the
        // activity is gone.
        if (word != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                DetailsNavigator.INSTANCE.open(activity, word);
            } else {
                BasePresenter.showErrorStatic(this);
            }
        }
    }

    private final void refreshCurrentAnswer() {
        WordDataModel word = getCurrentWord();
        if (word != null) {
            // Flags are indexed by word id minus one, so word id 1 reads the first flag; an id
            // beyond the list size throws IndexOutOfBoundsException.
            boolean isReviewComplete = (Boolean) answerFlags.get(word.getWordId() - 1);
            updateBookmark(isReviewComplete, word.getCode());
        }
    }

    /**
     * Produces one colour entry per state, in the same order, with null for NOT_STARTED meaning no
     * tint. Example: [LEARNING, NOT_STARTED] becomes [learning colour, null]. Nothing is rendered
     * while the activity is detached.
     */
    private final void renderWordStates(List<? extends WordLearningState> states) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Map each state to a tint color.
            Iterable entries = states;
            ArrayList colors = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));

            for (WordLearningState state : states) {
                Integer color = null;
                Integer colorRes;
                switch (state) {
                    case NOT_STARTED:
                        colorRes = null;
                        break;
                    case LEARNING:
                        colorRes = R.color.indicator_learning;
                        break;
                    case LEARNED:
                        colorRes = R.color.indicator_learned;
                        break;
                    case FAILED:
                        colorRes = R.color.indicator_failed;
                        break;
                    default:
                        // Reached only by an enum constant that has no case above.
                        throw new NoWhenBranchMatchedException();
                }

                if (colorRes != null) {
                    color = ContextExtensionsKt.getColorValue(activity, colorRes);
                }
                colors.add(color);
            }

            ToolbarView presenter = (ToolbarView) getPresenter();
            if (presenter != null) {
                presenter.setItems(colors);
            }
        }
    }

    /**
     * Switch the host to the lesson that is playing and stop observing the player.
     */
    private final void applyStateChange(SoundLoadState state) {
        // Let the host open the playing lesson at the playing word.
        PlayerHostRef playerHostRef = hostController;
        if (playerHostRef != null) {
            // The player's position is shifted down by one before use, here and in
            // handleSoundEvent.
            playerHostRef.showLesson(state.getUnitId(), state.getLessonId(), state.getPosition() - 1, true);
        }

        SoundPlayer player = getSoundState();
        if (player != null) {
            LiveData liveData = player.getLoadState();
            if (liveData != null) {
                // Removing the observer stops further playback events from reaching this presenter
                // once the host has been told to switch lessons.
                liveData.removeObserver(wordStateObserver);
            }
        }
    }

    /**
     * Show a one-time suggestion dialog once the counter for its key is reached.
     */
    private final void showRatingDialog() {
        // Skipped while the tutorial is active; otherwise AppPreferences uses the counter stored
        // under this key and the threshold 5 to decide whether the action runs.
        if (!AppPreferences.INSTANCE.isTutorialActive()) {
            final class ConfirmAction extends Lambda implements Function0 {
                ConfirmAction() {
                    super(0);
                }

                @Override
                public final Boolean invoke() {
                    DialogHelper2 presenterView = getPresenterView(LearningPresenter2.this);
                    if (presenterView != null) {
                        // The action returns true whether or not a view exists; the dialog's
                        // buttons come from ConfirmDialogBuilder.
                        presenterView.showDialog(R.string.rate_title, R.string.rate_message2, new ConfirmDialogBuilder(LearningPresenter2.this));
                    }

                    return true;
                }
            }
            AppPreferences.INSTANCE.runWhenCountReached("m88d1j46l5", 5, new ConfirmAction());
        }
    }

    /**
     * Show a dialog after several sessions while the tutorial is active.
     */
    private final void showCompletionPrompt() {
        // Unlike the rating dialog, this runs only while the tutorial is active, and it is checked
        // again on every page change; below 5 sessions nothing happens.
        if (AppPreferences.INSTANCE.isTutorialActive() && listener.getSessionCount() >= 5) {
            final class RefreshAction extends Lambda implements Function0 {
                RefreshAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    refreshView();
                    return Unit.INSTANCE;
                }

                public final void refreshView() {
                    ToolbarView presenter = getPresenterView(LearningPresenter2.this);
                    if (presenter != null) {
                        presenter.refresh();
                    }

                }
            }
            // The dialog's callback only refreshes the view.
            DialogHelper.INSTANCE.showMode7Dialog(getActivity(), new RefreshAction());
        }
    }

    /**
     * Turn refreshing off during the early tutorial stages.
     */
    private final void showHintIfNeeded() {
        // Stages up to and including 5 count as early; later stages leave refreshing as it is.
        if (AppPreferences.INSTANCE.isTutorialActive() && AppPreferences.INSTANCE.getTutorialsStage() <= 5) {
            ToolbarView presenter = (ToolbarView) getPresenter();
            if (presenter != null) {
                presenter.setRefreshing(false);
            }
        }
    }

    /**
     * Create the word pager adapter and snap to the correct card.
     */
    private final void setupPager(FragmentActivity activity) {
        // Load the words of this unit lesson.
        loadWordStates(activity);

        // The adapter is built from the items loaded just above, so loadWordStates has to run
        // first.
        WordPagerAdapter adapter = new WordPagerAdapter(activity, items);
        ToolbarView presenter = (ToolbarView) getPresenter();
        if (presenter != null) {
            presenter.setAdapter(adapter);
        }

        // With an initial position the pager jumps there and loading stays on until onPageChanged
        // clears it; without one, loading is cleared right away.
        if (initialPosition != -1) {
            ToolbarView v = (ToolbarView) getPresenter();
            if (v != null) {
                v.setIndicator(initialPosition, false, true);
            }
        } else {
            BaseView v = (ToolbarView) getPresenter();
            if (v != null) {
                v.setLoading(false);
            }
        }

        ToolbarView presenter2 = (ToolbarView) getPresenter();
        if (presenter2 != null) {
            // showEmpty is called whatever the number of items.
            presenter2.showEmpty();
        }
    }

    /**
     * Show a tooltip on the bookmark menu item once the counter for its key is reached.
     */
    private final void showTooltip() {
        try {
            if (!AppPreferences.INSTANCE.isTutorialActive()) {
                // The tooltip is considered only when both the tutorial flag and the word showcase
                // preference are false; the counter under this key with threshold 2 then decides
                // whether it runs.
                if (!AppPreferences.INSTANCE.getShouldShowWordShowCase()) {
                    final class TooltipAction extends Lambda implements Function0 {
                        TooltipAction() {
                            super(0);
                        }

                        /**
                         * A missing activity, view or toolbar makes this return quietly; errors
                         * while building or showing the target are logged, not thrown.
                         */
                        private static final void show(LearningPresenter2 presenterem) {
                            // Point at the bookmark item in the toolbar.
                            try {
                                FragmentActivity activity = getHostActivity(presenterem);
                                if (activity == null) {
                                    return;
                                }
                                ToolbarView presenterView = getPresenterView(presenterem);
                                if (presenterView == null) {
                                    return;
                                }
                                Toolbar toolbar = presenterView.getToolbar();
                                if (toolbar == null) {
                                    return;
                                } else {
                                    TapTarget style = TapTarget.forToolbarMenuItem(toolbar, R.id.menu_bookmark_word, activity.getString(R.string.feedback_top_title), activity.getString(R.string.feedback_top_message));
                                    Objects.requireNonNull(style);
                                    AppUtils.applyTextStyle(style, activity);
                                    TapTargetView.showFor(activity, style);
                                }
                            } catch (Exception e) {
                                AppUtils.logErrorDefault(e, false, false, 2, null);
                            }
                        }

                        @Override
                        public final Boolean invoke() {
                            ToolbarView presenterView = getPresenterView(LearningPresenter2.this);
                            if (presenterView != null) {
                                final LearningPresenter2 presenter1 = LearningPresenter2.this;
                                // The target is shown 500 ms later through the view, while invoke
                                // reports true at once, before the tooltip appears.
                                presenterView.postDelayed(() -> show(presenter1), 500L);
                            }

                            return true;
                        }
                    }
                    AppPreferences.INSTANCE.runWhenCountReached("xj1eohz3z1", 2, new TooltipAction());
                }
            }
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, false, false, 2, null);
        }
    }

    /**
     * React to playback state changes emitted from ViewModel.
     */
    private static final void handleSoundEvent(LearningPresenter2 this_, SoundLoadState soundState) {
        // Null also arrives after this method clears the LiveData at its end, so that case has to
        // return early.
        if (soundState == null) {
            return;
        }

        // Events in the review play-all mode are ignored.
        if (soundState.getType() == SoundServiceType.PLAY_ALL_REVIEW) {
            return;
        }

        // A ready event for another unit or lesson hands off to the host. For this lesson,
        // position -1 leaves the pager alone; any other position moves the indicator to position
        // minus one, and a rewind also records that index. Example: position 3 in the same lesson
        // selects index 2.
        if (soundState.isReady()) {
            if (this_.lessonId != soundState.getLessonId() || this_.unitId != soundState.getUnitId()) {
                this_.applyStateChange(soundState);
            } else if (soundState.getPosition() != -1) {
                if (soundState.isRewind()) {
                    this_.setCurrentPosition(soundState.getPosition() - 1);
                }

                ToolbarView presenter = (ToolbarView) this_.getPresenter();
                if (presenter != null) {
                    presenter.setIndicator(soundState.getPosition() - 1, true, true);
                }
            }

            SoundPlayer soundState1 = this_.getSoundState();
            if (soundState1 != null) {
                MutableLiveData liveData = soundState1.getLoadState();
                if (liveData != null) {
                    // Clearing the value consumes the event, so an observer registered later does
                    // not receive it again.
                    liveData.setValue(null);
                }
            }
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void reload() {
        loadWords();
    }

    @Override
    public void setNavArgs(WordsViewModel args) {
        // The ids set here are read by attachActivity to load data, so this has to run before it.
        unitId = args.getUnitId();
        lessonId = args.getLessonId();
        initialPosition = args.getPosition();
    }

    @Override
    public WeakReference getPresenterRef() {
        return viewRef;
    }

    @Override
    public WordTranslator getWordRepository() {
        return stateHolder;
    }

    @Override
    public void updateBookmark(boolean isSeen, int wordCode) {
        super.updateBookmark(isSeen, wordCode);

        try {
            // The index is TimeFormatter.wordOf of the code, minus one. Any failure, including an
            // index outside the flags list, is logged and leaves the flag unchanged, while the
            // base class has already been updated.
            int index = TimeFormatter.wordOf(wordCode) - 1;
            // Update review flag for the current word.
            answerFlags.set(index, isSeen);
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, null);
        }
    }

    @Override
    public void onPlayAll() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Unlocks from the per-type counts, then sends stats and tells the host that the data
            // changed; nothing happens without an activity.
            int[] unlock = AppDatabase.companion.getInstance(activity).getCountsByType(lessonId, unitId);
            UnlockHelper.INSTANCE.unlock(activity, unlock);
            updateProgress();
            if (hostController != null) {
                hostController.notifyChanged(true);
            }
        }

    }

    @Override
    public boolean onBackPressed() {
        // A finish requested by the host comes first, then DialogHelper may consume the press.
        // Only when neither does is the position reset and false returned, so that the default
        // back handling runs.
        if (hostController != null && hostController.shouldFinish()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }

            return true;
        } else if (DialogHelper.INSTANCE.handleExitRequest(getActivity())) {
            return true;
        } else {
            setCurrentPosition(-1);
            return false;
        }
    }

    @Override
    public void attachView(WeakReference viewRef) {
        setViewRef(viewRef);
    }

    @Override
    public MutableLiveData getDisposables() {
        return disposables;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // During the tutorial menu taps go to the dialog helper.
        if (AppPreferences.INSTANCE.isTutorialActive()) {
            DialogHelper.INSTANCE.applyModeTheme(getActivity());
            return true;
        }

        // Apply debounce to avoid double taps.
        if ((new Date()).getTime() < lastClickTime + 1000L) {
            return true;
        }

        lastClickTime = (new Date()).getTime();
        boolean handled = true;
        // Unknown ids return false so that other handlers can process them; known ids return true
        // even when no word is selected.
        switch (menuItem.getItemId()) {
            case R.id.menu_bookmark_word:
                WordDataModel word = getCurrentWord();
                if (word != null) {
                    subscribeBookmark(word);
                }
                break;
            case R.id.menu_edit:
                onLearnClicked();
                break;
            case R.id.menu_toggle_translate:
                onStudyClicked();
                break;
            case R.id.menu_play: {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    final class LicenseCallback extends Lambda implements Function1 {
                        LicenseCallback() {
                            super(1);
                        }

                        public final void onResult(Boolean result) {
                            // Only an explicit false turns loading on and schedules
                            // ResetHiddenAction after 2000 ms; true or null does nothing here.
                            if (Boolean.FALSE.equals(result)) {
                                BaseView presenterView = getPresenterView(LearningPresenter2.this);
                                if (presenterView != null) {
                                    presenterView.setLoading(true);
                                }

                                AppUtils.runDelayedFunction(2000L, new ResetHiddenAction(LearningPresenter2.this));
                            }

                        }

                        @Override
                        public Object invoke(Object t) {
                            onResult((Boolean) t);
                            return Unit.INSTANCE;
                        }
                    }
                    LicenseChecker.INSTANCE.checkAndPlay(activity, getSoundState(), unitId, lessonId, new LicenseCallback());
                }
                break;
            }
            case R.id.menu_share_word:
                openDetails();
                break;
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    public void onProgressChanged(int maxProgress, int progress) {
        ToolbarView presenter = (ToolbarView) getPresenter();
        if (presenter != null) {
            presenter.setPadding(maxProgress, progress);
        }
    }

    @Override
    public void setTitle(String title) {
        PlayerHost surface = hostController;
        if (surface != null) {
            surface.setTitle(title);
        }
    }

    @Override
    public void onPageSelected(int index) {
        // Move indicator dot when page changes.
        ToolbarView presenter = (ToolbarView) getPresenter();
        if (presenter != null) {
            presenter.setIndicator(index, true, false);
        }
        // The completion prompt is checked again on every page selection.
        showCompletionPrompt();
    }

    @Override
    public SoundPlayer getSoundState() {
        PlayerHost surface = hostController;
        return surface != null ? surface.getSoundPlayer() : null;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Set the icons of the toolbar actions.
        BaseView presenter = (ToolbarView) getPresenter();
        if (presenter != null) {
            presenter.setMenuIcon(toolbar, R.id.menu_bookmark_word, GoogleMaterial.Icon.gmd_bookmark_border);
        }

        BaseView presenter2 = (ToolbarView) getPresenter();
        if (presenter2 != null) {
            presenter2.setMenuIcon(toolbar, R.id.menu_play, GoogleMaterial.Icon.gmd_play_circle_outline);
        }

        BaseView presenter3 = (ToolbarView) getPresenter();
        if (presenter3 != null) {
            presenter3.setMenuIcon(toolbar, R.id.menu_edit, GoogleMaterial.Icon.gmd_edit);
        }

        BaseView presenter4 = (ToolbarView) getPresenter();
        if (presenter4 != null) {
            presenter4.setMenuIcon(toolbar, R.id.menu_share_word, GoogleMaterial.Icon.gmd_share);
        }

        BaseView presenter5 = (ToolbarView) getPresenter();
        if (presenter5 != null) {
            presenter5.setMenuIcon(toolbar, R.id.menu_toggle_translate, GoogleMaterial.Icon.gmd_visibility_off);
        }

        Menu menu = toolbar.getMenu();
        // The hide-translation item is shown only when the menu type is LINEAR_MENU_HIDE.
        MenuItem studyItem = menu != null ? menu.findItem(R.id.menu_toggle_translate) : null;
        if (studyItem != null) {
            studyItem.setVisible(AppSettings.instance.getEvalMenuType() ==
                    EvalMenuType.LINEAR_MENU_HIDE);
        }
    }

    @Override
    public void attachActivity(FragmentActivity activity) {
        // Launch data loads and register listeners on activity attach.
        super.attachActivity(activity);
        // Loading is shown first and cleared either by setupPager or by the first onPageChanged.
        // setupPager fills items before the player observer is registered and before the flags
        // load, whose callback reads the selected word.
        firstLoad = true;
        BaseView presenter = (ToolbarView) getPresenter();
        if (presenter != null) {
            presenter.setLoading(true);
        }

        if (activity != null) {
            setupPager(activity);
        }

        updateTitle();
        // A null activity passes a null context to the listener.
        listener.load(activity != null ? activity.getApplicationContext() : null, unitId, lessonId);
        if (activity != null) {
            observeState(activity);
        }

        applyDisplaySettings();
        showHintIfNeeded();
        loadAnswerFlags();
        // Show the tooltip when needed.
        showTooltip();
        showRatingDialog();
    }

    /**
     * Observe playback state changes and react to section transitions.
     */
    private final void observeState(FragmentActivity activity) {
        SoundPlayer soundState = getSoundState();
        if (soundState != null) {
            LiveData liveData = soundState.getLoadState();
            if (liveData != null) {
                // The activity is the lifecycle owner, so callbacks stop once it is destroyed.
                liveData.observe(activity, wordStateObserver);
            }

        }
    }

    /**
     * Record progress for the current unit and lesson.
     */
    private final void updateProgress() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ContextExtensionsKt.sendUnlockStats(activity);
        }
    }

    /**
     * Show lesson title under the toolbar for context.
     */
    private final void updateTitle() {
        String title = null;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The title is formatted from lessonId; "Unit" is used when there is no activity or
            // the result is null.
            title = ContextExtensionsKt.getFormattedString(activity, lessonId, R.string.unit);
        }

        if (title == null) {
            title = "Unit";
        }

        ToolbarView presenter = (ToolbarView) getPresenter();
        if (presenter != null) {
            presenter.showMessage(title);
        }
    }

    @Override
    public void onPageChanged(int wordId) {
        if (firstLoad) {
            ToolbarView presenter = (ToolbarView) getPresenter();
            if (presenter != null) {
                presenter.setLoading(false);
            }

            firstLoad = false;
        }

        // wordId is used as an index into items. An index outside the list skips the viewed event
        // and the stored last word but still refreshes the bookmark.
        WordDataModel word = (WordDataModel) CollectionsKt.getOrNull(items, wordId);
        // The bookmark refresh that follows looks up the word selected in the view, not this
        // wordId.
        if (word != null) {
            addSubscription(new WordEvent.ShowRequest(word.getCode()));
            AppPreferences.INSTANCE.setLastLearnedWordUniqueID(word.getCode());
        }

        // Keep bookmark state in sync.
        refreshCurrentAnswer();
    }

    @Override
    public ProgressListener getListener() {
        return listener;
    }

    @Override
    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int index) {
        currentPosition = index;
    }

    public void setViewRef(WeakReference ref) {
        viewRef = ref;
    }

}
