/*
 * Drives a word entry screen. It loads an entry and a word list for a start and end range off the
 * main thread, then renders the entry's title, body and translations into the EntryEditView held
 * by the lookup listener. attach stores the range and a weak application context and starts
 * fetchContent. When that finishes, its callback initializes the overlay host and calls loadData,
 * which fetches the word list if needed and then calls refresh. refresh recomputes the highlight
 * text and renders the selection, using the overlay host's reading instead of the entry's own when
 * that reading is not blank. Clicks on words, lines and the parent link come back through the
 * bridge objects built in the constructor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.view.unit.fragment.word.viewUpdater.model.WordSections;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.text.StringsKt;
import com.dordario.ev.util.preferences.AppSettings;

import java.lang.ref.WeakReference;
import java.util.List;

public final class WordContentPresenter implements ServiceController {
    private final WordLookupListener presenter;
    private final OverlayHost editHandler;
    /**
     * Highlight passed to the body formatter. refresh sets it to the selection's reading
     * translation when showContent is on, and to null otherwise.
     */
    private String highlightText;
    private EntryModel selection;
    /**
     * Words applied to the body text. It starts empty, and loadWordList fetches it only while it
     * is still empty, so a list that has been loaded is reused by later reloads.
     */
    private List words;
    private final TextClickHelper spanner;
    private final ClickableLineFormatter lineSpanner;
    /**
     * Whether translations are shown. It starts from the show-translates setting and toggleContent
     * flips it.
     */
    private boolean showContent;
    private WeakReference appContext;
    /**
     * Range passed to both database loaders. attach sets it before fetchContent starts, because
     * the loaders read it on the io thread.
     */
    private int rangeStart;
    private int rangeEnd;

    public WordContentPresenter(WordLookupListener presenter, OverlayHost editHandler) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        Intrinsics.checkNotNullParameter(editHandler, "editHandler");
        this.presenter = presenter;
        this.editHandler = editHandler;
        this.words = kotlin.collections.CollectionsKt.emptyList();
        this.showContent = AppSettings.instance.getShowTranslatesModel().getValue();
        this.spanner = new TextClickHelper(new WordClickBridge(this), new ParentClickBridge(this));
        this.lineSpanner = new ClickableLineFormatter(spanner, new LineClickBridge(this));
        this.appContext = new WeakReference(null);
    }

    // Accessors used by the callback classes
    public static final void callLoadData(WordContentPresenter owner, Context context) {
        owner.loadData(context);
    }

    public static final int getRangeStart(WordContentPresenter owner) {
        return owner.rangeStart;
    }

    public static final OverlayHost getEditHandler(WordContentPresenter owner) {
        return owner.editHandler;
    }

    public static final WordLookupListener getPresenter(WordContentPresenter owner) {
        return owner.presenter;
    }

    public static final int getRangeEnd(WordContentPresenter owner) {
        return owner.rangeEnd;
    }

    public static final EntryEditView getCurrentView(WordContentPresenter owner) {
        return owner.currentView();
    }

    public static final WeakReference getAppContext(WordContentPresenter owner) {
        return owner.appContext;
    }

    public static final void callGoBack(WordContentPresenter owner) {
        owner.goBack();
    }

    public static final void callOnWordClicked(WordContentPresenter owner, String word) {
        owner.onWordClicked(word);
    }

    public static final void callOnLineClicked(WordContentPresenter owner, String line) {
        owner.onLineClicked(line);
    }

    public static final void setHighlightText(WordContentPresenter owner, String text) {
        owner.highlightText = text;
    }

    public static final void setWords(WordContentPresenter owner, List list) {
        owner.words = list;
    }

    public void setSelection(EntryModel entryModel) {
        this.selection = entryModel;
    }

    @Override
    public void toggleContent() {
        // Flipping the flag does not change the screen by itself. refresh recomputes the highlight
        // and renders the current selection again.
        showContent = !showContent;
        refresh();
    }

    @Override
    public EntryModel getSelection() {
        return this.selection;
    }

    @Override
    public void refresh() {
        String highlight = null;
        if (showContent) {
            EntryModel current = getSelection();
            if (current != null) {
                highlight = current.getReadingTranslate();
            }
        }
        highlightText = highlight;
        EntryModel entryModel = getSelection();
        if (entryModel != null) {
            render(entryModel);
        }
    }

    private final void render(EntryModel entryModel) {
        // The body is resolved first. The loaded entry then supplies the fallback word for
        // showText.
        resolveSelection(entryModel);
        showText(entryModel);
        updateViews(entryModel);
    }

    private final void updateViews(EntryModel entryModel) {
        // Each flag needs a non-empty translation and showContent on. An empty translation hides
        // its view even while content is shown.
        boolean hasTitle = entryModel.getTitleTranslate().length() > 0 && this.showContent;
        boolean hasContent = entryModel.getReadingTranslate().length() > 0 && this.showContent;
        updateTitle(entryModel, hasTitle);
        updateEditButton(entryModel, hasContent);
    }

    private final void updateEditButton(EntryModel entryModel, boolean hasContent) {
        EntryModel overlayState = editHandler.getState();
        String b = overlayState != null ? overlayState.getReading() : null;
        // The translation is hidden while a non-blank overlay body replaces the entry's body.
        // Without overlay state it follows hasContent.
        boolean show = hasContent && (b == null || StringsKt.isBlank(b));
        EntryEditView appView = currentView();
        if (appView != null) {
            appView.setTranslationVisible(show);
        }
        if (show) {
            EntryEditView appView1 = currentView();
            if (appView1 != null) {
                appView1.setTranslationText(entryModel.getReadingTranslate());
            }
        }
    }

    /**
     * If the overlay host's reading is not blank, it is shown as plain body text. Otherwise the
     * entry's reading is formatted with the word list and highlightText. The method returns
     * whichever entry supplied the body.
     */
    private final EntryModel resolveSelection(EntryModel entryModel) {
        EntryModel overlayState = editHandler.getState();
        if (overlayState != null && !StringsKt.isBlank(overlayState.getReading())) {
            EntryEditView v = currentView();
            if (v != null) {
                v.setBodyText(overlayState.getReading());
            }
            return overlayState;
        } else {
            lookupAndShow(entryModel.getReading(), highlightText);
            return entryModel;
        }
    }

    private final void updateTitle(EntryModel entryModel, boolean hasTitle) {
        EntryEditView appView = currentView();
        if (appView != null) {
            appView.setNoteVisible(hasTitle);
        }
        if (hasTitle) {
            EntryEditView appView1 = currentView();
            if (appView1 != null) {
                appView1.setTitleTranslationText(entryModel.getTitleTranslate());
            }
        }
    }

    /**
     * Shows the title from the overlay state when it is not blank, and the entry's title
     * otherwise. Tapping the title speaks that same text, but only when the TTS options have any
     * section enabled.
     */
    private final void showText(EntryModel entryModel) {
        EntryModel entryModel1 = editHandler.getState();
        String text = entryModel1 != null ? entryModel1.getTitle() : null;
        String textValue = text == null || StringsKt.isBlank(text) ? entryModel.getTitle() : text;
        EntryEditView appView = currentView();
        if (appView != null) {
            TextView contentView = appView.getWordView();
            if (contentView != null) {
                contentView.setText(textValue);
                final class ShowEditAction extends Lambda implements Function0 {
                    ShowEditAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        if (AppSettings.instance.getTtsOptionsModel().hasAnySection()) {
                            presenter.speak(textValue);
                        }
                        return Unit.INSTANCE;
                    }
                }
                ViewExtensionsKt.setOnTextClick(contentView, new ShowEditAction());
            }
        }
    }

    /**
     * When formatLines returns null, showPlainText is used instead, with the line unchanged.
     */
    private final void showSpannedLine(String line, String highlight) {
        Spannable spannable = lineSpanner.formatLines(line, highlight);
        if (spannable != null) {
            showSpannable(spannable);
        } else {
            showPlainText(line);
        }
    }

    /**
     * highlightWords first combines the text with the loaded word list. showSpannedLine then
     * formats the result together with the highlight text.
     */
    private final void lookupAndShow(String text, String highlight) {
        String line = lineSpanner.highlightWords(text, words);
        showSpannedLine(line, highlight);
    }

    private final void showSpannable(Spannable spannable) {
        EntryEditView appView = currentView();
        if (appView != null) {
            TextView target = appView.getBodyView();
            if (target != null) {
                // The text is set through spanner, the helper built with the word and parent click
                // bridges, instead of being set on the view directly.
                spanner.setClickableText(target, spannable);
            }
        }
    }

    private final void showPlainText(String text) {
        // When canShowContent holds, newlines become <br> and the text is rendered as HTML;
        // otherwise the text is set as it is. For example, "a\nb" becomes "a<br>b".
        if (canShowContent()) {
            String html = toHtmlLineBreaks(text);
            EntryEditView appView = currentView();
            if (appView != null) {
                appView.setBodyHtml(new SpannableStringBuilder(StringUtilsKt.toSpanned(html)));
            }
        } else {
            EntryEditView appView = currentView();
            if (appView != null) {
                appView.setBodyText(text);
            }
        }
    }

    private final String toHtmlLineBreaks(String text) {
        // Replaces every newline exactly, with no change of case; the false argument is
        // ignoreCase.
        return StringsKt.replace(text, "\n", "<br>", false);
    }

    @Override
    public void attach(FragmentActivity activity, int start, int end) {
        // Only the application context is kept here, and it is held weakly. The line formatter
        // gets a weak reference to the activity itself.
        appContext = new WeakReference<>(activity != null ? activity.getApplicationContext() : null);
        // The range must be stored before fetchContent runs, because ContentLoader reads it
        // through getRangeStart and getRangeEnd when it executes.
        this.rangeStart = start;
        this.rangeEnd = end;
        lineSpanner.setContextRef(new WeakReference(activity));
        if (activity != null) {
            Context context = activity.getApplicationContext();
            if (context != null) {
                final class ShowContentAction extends Lambda implements Function0 {
                    ShowContentAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        // Runs on the main thread after the fetch either succeeds or fails. The
                        // overlay host is therefore initialized with whatever selection is
                        // present, which may be null.
                        editHandler.initialize((Context) appContext.get(), getSelection(), start, end);
                        // The context is read again because the weak reference may have been
                        // cleared while the fetch was running. If it was, the word-list load and
                        // the refresh are skipped.
                        Context context = (Context) appContext.get();
                        if (context != null) {
                            loadData(context);
                        }
                        return Unit.INSTANCE;
                    }
                }
                fetchContent(context, new ShowContentAction());
            }
        }
    }

    @Override
    public void reload(Context context) {
        if (context != null) {
            loadData(context);
        }
    }

    /**
     * Fetches the entry on the io scheduler and handles the result on the main thread. On success,
     * on an Rx error, and on an exception thrown while subscribing, the method ends by invoking
     * the callback, so attach's next step runs in each case.
     */
    private final void fetchContent(Context context, Function0 callback) {
        try {
            Object disposable = Single.fromCallable(new ContentLoader(context, this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((body) -> {
                        EntryModel entryResult = body != null ? (EntryModel) ((EncryptedBody) body).getValue() : null;
                        setSelection(entryResult);
                        // Unlike refresh, this sets the highlight from the reading translation
                        // without checking showContent. refresh recomputes it with that check if
                        // it runs afterwards.
                        setHighlightText(this, getSelection() != null ? getSelection().getReadingTranslate() : null);
                        callback.invoke();
                    }, (throwable) -> {
                        Intrinsics.checkNotNullParameter(throwable, "error");
                        AppUtils.logErrorDefault((Throwable) throwable, true, false, 2, null);
                        EntryEditView appView = currentView();
                        if (appView != null) {
                            DialogHelper2.DialogPresets.showMessage(appView, 2131951913, null, 2, null);
                        }
                        callback.invoke();
                    });
            Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        } catch (Exception ex) {
            AppUtils.logErrorDefault(ex, false, false, 2, null);
            EntryEditView appView = currentView();
            if (appView != null) {
                DialogHelper2.DialogPresets.showMessage(appView, 2131951913, null, 2, null);
            }
            callback.invoke();
        }
    }

    /**
     * Loads the word list only when content display is allowed and no list has been loaded yet.
     * Otherwise the callback runs at once, on the calling thread.
     */
    private final void loadWordList(Context context, Function0 callback) {
        if (canShowContent() && words.isEmpty()) {
            // WordListCallback stores the list and then invokes callback on the main thread. The
            // error handler logs the error, shows a message and also invokes callback.
            Object disposable = Single.fromCallable(new WordListLoader(context, this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WordListCallback(callback, this), (throwable) -> {
                        Intrinsics.checkNotNullParameter(throwable, "error");
                        AppUtils.logErrorDefault((Throwable) throwable, true, false, 2, null);
                        EntryEditView appView = currentView();
                        if (appView != null) {
                            DialogHelper2.DialogPresets.showMessage(appView, 2131951913, null, 2, null);
                        }
                        callback.invoke();
                    });
            Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        } else {
            callback.invoke();
        }
    }

    /**
     * The word list is loaded before refresh, so the body is formatted with the words once they
     * are available.
     */
    private final void loadData(Context context) {
        final class RefreshContentAction extends Lambda implements Function0 {
            RefreshContentAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                refresh();
                return Unit.INSTANCE;
            }
        }
        loadWordList(context, new RefreshContentAction());
    }

    /**
     * Content formatting needs the bold-reading setting on and no tutorial active. The same check
     * controls the word-list load and the HTML rendering in showPlainText.
     */
    private final boolean canShowContent() {
        return AppSettings.instance.isReadingContentBold() && !AppPreferences.INSTANCE.isTutorialActive();
    }

    /**
     * The view is read fresh on each call and never cached, and every caller checks it for null
     * before using it.
     */
    private final EntryEditView currentView() {
        return (EntryEditView) presenter.getViewRef().get();
    }

    private final void goBack() {
        presenter.navigateBack();
    }

    /**
     * Clicks are dropped unless AppSettings reports that a translator is configured.
     */
    private final void onWordClicked(String word) {
        if (AppSettings.instance.hasTranslator()) {
            presenter.translateWord(word);
        }
    }

    /**
     * A clicked line is spoken only when TTS is enabled for the EXTRA_CONTENT section.
     */
    private final void onLineClicked(String line) {
        if (AppSettings.instance.isTtsOptionEnabledFor(WordSections.EXTRA_CONTENT)) {
            presenter.speak(line);
        }
    }
}
