/*
 * Drives the word review screen: it routes toolbar menu actions, opens the detail page of each
 * word the review emits, and mirrors the sound player's play-all position into the list. Review
 * state lives in a ReviewViewModel reached through a DelegateHolder; the parent NavigationHost
 * supplies the SoundPlayer and receives text changes. bindViewModel must run before
 * attachActivity, because it stores the view model, the weak view and the book id that
 * attachActivity uses to initialise the model and register its LiveData observers. After each word
 * is shown, its bookmark state is read from the database off the main thread and applied back on
 * it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.core.os.BundleKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dordario.ev.R;
import com.dordario.ev.view.review.dialog.ReviewWordsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.TuplesKt;

import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.settings.objects.EvalMenuType;
import com.dordario.ev.view.unit.soundPlayer.objects.SoundServiceType;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Presents a view with lesson data and word details
 */
public final class ReviewPresenter extends BaseWordFragment implements ReviewContract, WordHost.Callbacks {

    /**
     * May be null; the sound player lookup then yields null and text changes are dropped.
     */
    private final NavigationHost parentPresenter;
    private final boolean menuEnabled = true;

    /**
     * Read from the launching intent's book_id extra; 0, also used when the extra is absent,
     * selects the all-words title.
     */
    private int bookId;
    /**
     * Starts at -1; the play-state handler sets it to the reported position minus one on a rewind.
     */
    private int currentPosition = -1;

    /**
     * Set by bindViewModel; until then every view-model call in this class is skipped.
     */
    private DelegateHolder viewModel;

    /**
     * Starts as an empty reference, so getPresenterRef returns a non-null reference even before a
     * view is attached.
     */
    private WeakReference viewRef = new WeakReference<>(null);

    private final WordTranslator binding;

    /**
     * Built once in the constructor, so the same observer instance is handed to the play-state
     * LiveData.
     */
    private final Observer playStateObserver;

    @Override

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // Each known menu id is handled and reported as consumed with true; any other id returns
        // false so other handlers can take it.
        switch (menuItem.getItemId()) {
            case R.id.action_bookmark: {
                final WordDataModel word = getCurrentWord();
                // Bookmarking acts only when there is a current word.
                if (word != null) {
                    subscribeBookmark(word);
                }
            }
            break;
            case R.id.action_bookmark_full:
                onBookmarkToggle();
                break;
            case R.id.action_eval:
                onHideToggle();
                break;
            case R.id.action_delete_item: {
                ReviewView presenter = (ReviewView) getPresenter();
                if (presenter != null) {
                    // Builds the confirmation dialog shown before deleting the current word
                    final class ConfirmDeleteDialog extends Lambda implements Function1 {
                        /**
                         * Arity 1: the dialog builder is passed in as the receiver.
                         */
                        ConfirmDeleteDialog() {
                            super(1);
                        }

                        public final void build(MaterialDialog dialog) {
                            Intrinsics.checkNotNullParameter(dialog, "$this$showDialog");
                            // Yes runs DeleteWordAction for this presenter; No has no action and
                            // only closes the dialog.
                            dialog.positiveButton(R.string.yes, null, new DeleteWordAction(ReviewPresenter.this));
                            dialog.negativeButton(R.string.no, null, null);
                        }

                        @Override
                        public Object invoke(Object obj) {
                            build((MaterialDialog) obj);
                            return Unit.INSTANCE;
                        }
                    }
                    presenter.showDialog(R.string.warning, R.string.warning_delete, new ConfirmDeleteDialog());
                }
            }
            break;

            case R.id.action_learn: {
                WordDataModel wordModel = getCurrentWord();
                if (wordModel != null) {
                    // The word id is passed as a zero-based index, so word id 5 opens the lesson
                    // screen at index 4.
                    launchActivity(wordModel.getUnit(),
                            wordModel.getLesson(),
                            wordModel.getWordId() - 1);
                }
            }
            break;
            case R.id.action_info: {
                onOpenInfo();
            }
            break;
            case R.id.action_voice: {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ReviewViewModel viewModel = getViewModel();
                    if (viewModel != null) {
                        // Voice playback works on the unlocked words only, and it needs an
                        // activity and a view model.
                        List words = viewModel.getUnlockItems();
                        if (words != null) {
                            final class StartLoading extends Lambda implements Function0 {
                                StartLoading() {
                                    super(0);
                                }

                                @Override
                                public Object invoke() {
                                    showLoading();
                                    return Unit.INSTANCE;
                                }

                                public final void showLoading() {
                                    BaseView view = ReviewPresenter.getReviewViewOf(ReviewPresenter.this);
                                    if (view != null) {
                                        view.setLoading(true);
                                    }
                                }
                            }
                            final class OnPlayResult extends Lambda implements Function1 {
                                OnPlayResult() {
                                    super(1);
                                }

                                public final void onResult(Boolean result) {
                                    // Only an explicit FALSE keeps the spinner up, for 2000 ms,
                                    // before StopLoadingAction hides it; TRUE or null hides it at
                                    // once.
                                    if (Intrinsics.areEqual(result, Boolean.FALSE)) {
                                        AppUtils.runDelayedFunction(2000L, new StopLoadingAction(ReviewPresenter.this));
                                    } else {
                                        BaseView view = ReviewPresenter.getReviewViewOf(ReviewPresenter.this);
                                        if (view != null) {
                                            view.setLoading(false);
                                        }
                                    }
                                }

                                @Override
                                public Object invoke(Object obj) {
                                    onResult((Boolean) obj);
                                    return Unit.INSTANCE;
                                }
                            }
                            // checkAndUnlock receives the sound player plus a callback that shows
                            // loading and a callback that reports the boolean result.
                            LicenseChecker.LicenseManager.checkAndUnlock(activity, getDataSource(), words, new StartLoading(), new OnPlayResult());
                        }
                    }
                }
            }
            break;
            default:
                return false;

        }
        return true;
    }

    public ReviewPresenter(NavigationHost navigationHost) {
        this.parentPresenter = navigationHost;
        // The WordTranslator is built around this presenter and is returned by getWordRepository.
        this.binding = new WordTranslator(this);
        // The lambda passes this presenter explicitly to the static handler.
        this.playStateObserver = value -> handlePlayAllReview(this, (SoundLoadState) value);
    }

    @Override
    public void onTextChanged(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        NavigationHost navigationHost = this.parentPresenter;
        if (navigationHost != null) {
            navigationHost.onTextChanged(text);
        }
    }

    @Override
    public SoundPlayer getDataSource() {
        NavigationHost navigationHost = this.parentPresenter;
        if (navigationHost != null) {
            return navigationHost.getDataSource();
        }
        return null;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    @Override
    public int getCurrentPosition() {
        return this.currentPosition;
    }

    @Override
    public boolean isMenuEnabled() {
        return this.menuEnabled;
    }

    @Override
    public WeakReference getPresenterRef() {
        return this.viewRef;
    }

    @Override
    public WordTranslator getWordRepository() {
        return this.binding;
    }

    @Override
    public void reset() {
        ReviewViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.reset();
        }
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        // The menu icons and eval visibility are set before the title; both steps touch only the
        // given toolbar.
        setupMenu(toolbar);
        setTitleFromBook(toolbar);
    }

    /**
     * Null when no view model is bound or when the model has no current word.
     */
    private final WordDataModel getCurrentWord() {
        ReviewViewModel viewModel = getViewModel();
        if (viewModel != null) {
            return viewModel.getCurrentWord();
        }
        return null;
    }

    private final void setTitleFromBook(Toolbar toolbar) {
        String title;
        Context context = toolbar.getContext();
        if (context != null) {
            // A bookId of 0 selects the all-words title; any other value is formatted into the
            // title_books string.
            if (this.bookId == 0) {
                title = context.getString(R.string.title_all_words);
            } else {
                title = ContextExtensionsKt.getFormattedString(context, this.bookId, R.string.title_books);
            }
            Intrinsics.checkNotNull(title);
            toolbar.setTitle(title);
        }
    }

    private final void setupMenu(Toolbar toolbar) {
        // Each icon gets its own getPresenter() lookup, so an icon is skipped whenever no view is
        // attached.
        ReviewView presenter = (ReviewView) getPresenter();
        if (presenter != null) {
            presenter.setMenuIcon(toolbar, (int) R.id.action_bookmark, GoogleMaterial.Icon.gmd_bookmark_border);
        }
        ReviewView presenter2 = (ReviewView) getPresenter();
        if (presenter2 != null) {
            presenter2.setMenuIcon(toolbar, (int) R.id.action_eval, GoogleMaterial.Icon.gmd_visibility_off);
        }
        ReviewView presenter3 = (ReviewView) getPresenter();
        if (presenter3 != null) {
            presenter3.setMenuIcon(toolbar, (int) R.id.action_bookmark_full, GoogleMaterial.Icon.gmd_edit);
        }
        ReviewView presenter4 = (ReviewView) getPresenter();
        if (presenter4 != null) {
            presenter4.setMenuIcon(toolbar, (int) R.id.action_voice, GoogleMaterial.Icon.gmd_play_circle_outline);
        }
        MenuItem evalItem = null;
        Menu menu = toolbar.getMenu();
        if (menu != null) {
            evalItem = menu.findItem(R.id.action_eval);
        }
        if (evalItem != null) {
            // The eval item is visible only when the settings choose LINEAR_MENU_HIDE.
            evalItem.setVisible(AppSettings.instance.getEvalMenuType() == EvalMenuType.LINEAR_MENU_HIDE);
        }
    }

    private final void onBookmarkToggle() {
        // Both toggles post an event keyed by the current word's code through addSubscription;
        // with no current word, nothing is posted.
        WordDataModel word = getCurrentWord();
        if (word != null) {
            addSubscription(new WordEvent.ShowRequestAlt(word.getCode()));
        }
    }

    private final void onHideToggle() {
        WordDataModel word = getCurrentWord();
        if (word != null) {
            addSubscription(new WordEvent.ToggleHide(word.getCode()));
        }
    }

    private final void launchActivity(int unit, int lesson, int wordIndex) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ContextExtensionsKt.openUnitScreen(activity, unit, lesson, wordIndex);
        }
    }

    private final void onOpenInfo() {
        FragmentActivity activity = getActivity();
        // Without an activity the static error display runs; with an activity but no current word,
        // nothing happens.
        if (activity != null) {
            WordDataModel wordModel = getCurrentWord();
            if (wordModel != null) {
                WordInfoDialog.Companion.show(activity, wordModel);
                return;
            }
            return;
        }
        ActivityBoundPresenter.showErrorStatic(this);
    }

    private final void applySettingsState() {
        ReviewView presenter = (ReviewView) getPresenter();
        if (presenter != null) {
            // The keep-screen-on and orientation preferences are pushed to the view each time an
            // activity attaches.
            presenter.setKeepScreenOn(AppSettings.instance.isKeepScreenOnWhileReading());
        }
    }

    private final void applyMenuSettings() {
        ReviewView presenter = (ReviewView) getPresenter();
        if (presenter != null) {
            presenter.setScreenOrientation(AppSettings.instance.getScreenOrientationWhileLearning());
        }
    }

    public void setViewRef(WeakReference weakReference) {
        // Null is rejected; pass an empty WeakReference to clear the view.
        Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
        this.viewRef = weakReference;
    }

    @Override
    public void attachActivity(FragmentActivity activity) {
        // Order matters: loading shows first, settings are applied, and the view model is
        // initialised with bookId before observers are registered. bookId must already be read by
        // bindViewModel, otherwise 0 is used.
        super.attachActivity(activity);
        BaseView presenter = (ReviewView) getPresenter();
        if (presenter != null) {
            presenter.setLoading(true);
        }
        applySettingsState();
        applyMenuSettings();
        ReviewViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.init(activity, this.bookId);
        }
        // Both observers are bound to the activity's lifecycle, so LiveData stops delivering to
        // them when it is destroyed.
        if (activity != null) {
            observePlayState(activity);
        }
        if (activity != null) {
            observeWords(activity);
        }
    }

    @Override
    public void onPause() {
        ReviewViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    @Override
    public void bindViewModel(FragmentActivity fragmentActivity, WeakReference weakReference, DelegateHolder reviewFragmentViewModel) {
        Intrinsics.checkNotNullParameter(weakReference, "weakView");
        Intrinsics.checkNotNullParameter(reviewFragmentViewModel, "reviewFragmentViewModel");
        // The view model is stored first, so attachView can hand the weak view to it as well.
        setViewModel(reviewFragmentViewModel);
        attachView(weakReference);
        // The book id is read only when an activity is given; otherwise bookId keeps its previous
        // value.
        if (fragmentActivity != null) {
            readBookId(fragmentActivity);
        }
    }

    private final void setViewModel(DelegateHolder reviewFragmentViewModel) {
        this.viewModel = reviewFragmentViewModel;
    }

    private final void attachView(WeakReference weakReference) {
        setViewRef(weakReference);
        ReviewViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.attachView(weakReference);
        }
    }

    private final ReviewViewModel getViewModel() {
        DelegateHolder delegateHolder = this.viewModel;
        if (delegateHolder != null) {
            return delegateHolder.getDelegate();
        }
        return null;
    }

    @Override
    public WordListContract.ViewModel getListViewModel() {
        DelegateHolder delegateHolder = this.viewModel;
        if (delegateHolder != null) {
            return delegateHolder.getDelegate();
        }
        return null;
    }

    private final void readBookId(FragmentActivity activity) {
        // A missing extra yields 0, the all-words case.
        this.bookId = activity.getIntent().getIntExtra("book_id", 0);
    }

    public void showWordDetail(final WordDataModel wordDataModel) {
        // Navigates to the word detail destination with the word and a play_sound flag taken from
        // the question-type examples setting. When no view or NavController is available, it shows
        // an error message and a navigation error instead.
        Intrinsics.checkNotNullParameter(wordDataModel, "wordDataModel");
        ReviewView reviewView = (ReviewView) getPresenter();
        if (reviewView != null) {
            NavController navController = reviewView.getNavController();
            if (navController != null) {
                NavOptions navOptions = NavOptionsBuilderKt.navOptions(NavOptionsBuilder.INSTANCE);
                boolean isPlaySound = AppSettings.instance.getQuestionTypeModel().isExamples();

                try {
                    // A failing navigate is only logged, and the bookmark check below still runs.
                    navController.navigate(R.id.wordDetailFragment2, BundleKt.bundleOf(TuplesKt.to("word_Data", wordDataModel), TuplesKt.to("play_sound", isPlaySound)), navOptions, null);
                } catch (Exception e) {
                    AppUtils.logErrorDefault(e, true, false, 2, null);
                }
                checkWordSaved();
                return;
            }
        }
        ReviewView presenter = (ReviewView) getPresenter();
        if (presenter != null) {
            DialogHelper2.DialogPresets.showMessage$default(presenter, R.string.error_select_word, null, 2, null);
        }
        ReviewView presenter2 = (ReviewView) getPresenter();
        if (presenter2 != null) {
            presenter2.showNavigationError();
        }
    }

    private final void observePlayState(FragmentActivity fragmentActivity) {
        SoundPlayer dataSource = getDataSource();
        if (dataSource != null) {
            // The play state may be absent; the shared observer is then not registered.
            LiveData<SoundLoadState> playState = dataSource.getPlayState();
            if (playState != null) {
                playState.observe(fragmentActivity, this.playStateObserver);
            }
        }
    }

    private static final void handlePlayAllReview(ReviewPresenter reviewPresenter, SoundLoadState soundLoadState) {
        MutableLiveData<SoundLoadState> playState;
        Intrinsics.checkNotNullParameter(reviewPresenter, "this$0");
        // A null state is the reset value written below, so this early return keeps each handled
        // state from being processed twice.
        if (soundLoadState == null) {
            return;
        }
        // Only ready PLAY_ALL_REVIEW states are acted on; everything else is left in the LiveData
        // untouched.
        if (soundLoadState.getType() == SoundServiceType.PLAY_ALL_REVIEW && soundLoadState.isReady()) {
            // A position of -1 skips scrolling. Otherwise a rewind at position 5 sets
            // currentPosition to 4, and the list scrolls to the index IndexUtils.computeIndex
            // derives from position, count and offset.
            if (soundLoadState.getPosition() != -1) {
                if (soundLoadState.isRewind()) {
                    reviewPresenter.setCurrentPosition(soundLoadState.getPosition() - 1);
                }
                int computeIndex = IndexUtils.computeIndex(soundLoadState.getPosition(), soundLoadState.getCount(), soundLoadState.getOffset());
                ReviewViewModel viewModel = reviewPresenter.getViewModel();
                if (viewModel != null) {
                    viewModel.scrollToPosition(computeIndex);
                }
            }
            SoundPlayer dataSource2 = reviewPresenter.getDataSource();
            if (dataSource2 != null && (playState = dataSource2.getPlayState()) != null) {
                // Clearing the value marks the state as consumed, so the next delivery of null is
                // ignored.
                playState.setValue(null);
            }
        }
    }

    private final void observeWords(FragmentActivity fragmentActivity) {
        ReviewViewModel viewModel = getViewModel();
        if (viewModel != null) {
            LiveData<WordDataModel> words = viewModel.getWords();
            if (words != null) {
                final class ShowWord extends Lambda implements Function1 {
                    ShowWord() {
                        super(1);
                    }

                    public final void onWord(WordDataModel wordDataModel) {
                        // A null emission fails this check instead of navigating.
                        Intrinsics.checkNotNull(wordDataModel);
                        showWordDetail(wordDataModel);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        onWord((WordDataModel) obj);
                        return Unit.INSTANCE;
                    }
                }
                // Every emitted word opens its detail page; the lambda reaches the Observer API
                // through FunctionObserver.
                words.observe(fragmentActivity, new FunctionObserver(new ShowWord()));
            }
        }
    }

    private final void checkWordSaved() {
        final WordDataModel word = getCurrentWord();
        if (word != null) {
            // The database lookup runs on the io scheduler and its result is applied on the main
            // thread. Errors go to ErrorLogger.INSTANCE.
            Intrinsics.checkNotNullExpressionValue(Single.fromCallable(new Callable() {
                @Override
                public final EncryptedBody call() {
                    FragmentActivity activity = ReviewPresenter.getActivityOf(ReviewPresenter.this);
                    Boolean bookmarked;
                    if (activity != null) {
                        // The bookmark key is built from the word id, lesson and unit.
                        Bookmark bookmark = new Bookmark(word.getWordId(), word.getLesson(), word.getUnit());
                        bookmarked = AppDatabase.Companion.getInstance(activity).isBookmarked(bookmark);
                    } else {
                        bookmarked = null;
                    }
                    // An RxJava Single cannot emit null, so the possibly null Boolean travels
                    // inside an EncryptedBody.
                    return AppUtils.wrapEncryptedBody(bookmarked);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                public final void onResult(EncryptedBody encryptedBody) {
                    Boolean bookmarked = (Boolean) (encryptedBody != null ? encryptedBody.getValue() : null);
                    // A null value, from a missing activity or body, leaves the bookmark display
                    // unchanged.
                    if (bookmarked != null) {
                        ReviewPresenter.this.updateBookmark(bookmarked, word.getCode());
                    }
                }

                @Override
                public void accept(Object obj) {
                    onResult((EncryptedBody) obj);
                }
            }, ErrorLogger.INSTANCE), "subscribe(...)");
        }
    }

    /**
     * These static accessors let DeleteWordAction, StopLoadingAction and the local lambdas reach a
     * given presenter's activity, view model and review view.
     */
    public static final FragmentActivity getActivityOf(ReviewPresenter presenter) {
        return presenter.getActivity();
    }

    public static final ReviewViewModel getViewModelOf(ReviewPresenter presenter) {
        return presenter.getViewModel();
    }

    public static final ReviewView getReviewViewOf(ReviewPresenter presenter) {
        return (ReviewView) presenter.getPresenter();
    }

    @Override
    public void attachToolbar(Toolbar toolbar) {
        onToolbarReady(toolbar);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return onOptionsItemSelected(menuItem);
    }

    /** The primary button: the words failed in this review. */
    @Override
    public void setupMenu() {
        showWords(ReviewWordsDialog.ReviewWordsDialogType.REPEAT);
    }

    /** The secondary button: the words still waiting. */
    @Override
    public void clearMenu() {
        showWords(ReviewWordsDialog.ReviewWordsDialogType.REMAIN);
    }

    /** Lists the words of type; a tapped one opens (again) in the review. */
    private void showWords(ReviewWordsDialog.ReviewWordsDialogType type) {
        // Nothing opens when there is no activity or view model, or when the list is empty; the
        // dialog gets its own ArrayList copy.
        FragmentActivity activity = getActivity();
        ReviewViewModel viewModel = getViewModel();
        List words = viewModel == null ? null : type == ReviewWordsDialog.ReviewWordsDialogType.REPEAT ? viewModel.getRepeatWords() : viewModel.getUnlockItems();
        if (activity != null && words != null && !words.isEmpty()) {
            ReviewWordsDialog.INSTANCE.showWordsDialog(activity, type, new ArrayList(words), word -> {
                // The captured viewModel is non-null here, because words can only be non-null when
                // it is.
                viewModel.showWord((WordDataModel) word);
                return Unit.INSTANCE;
            });
        }
    }

    // What the word cards of the review report (WordHost.Callbacks): a graded or skipped word
    // leaves the review and the next one opens.
    public WordHost.Callbacks getCallbacks() {
        return this;
    }

    public boolean isReviewMode() {
        // Reports review mode unconditionally.
        return true;
    }

    public SoundPlayer getSoundPlayer() {
        return getDataSource();
    }

    /**
     * Nothing needs doing when grading starts.
     */
    public void onEvaluationStarted() {
    }

    public void onWordEvaluated(int wordId, int rating) {
        // The view model grades with the rating alone.
        ReviewViewModel viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.onWordGraded(rating);
        }
    }

    public void onWordSkipped(int wordId) {
        // A skip is graded with the rating 6.
        onWordEvaluated(wordId, 6);
    }

    /**
     * Progress changes need no handling here.
     */
    public void onProgressChanged() {
    }
}
