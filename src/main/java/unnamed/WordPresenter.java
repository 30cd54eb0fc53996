/*
 * Presenter for one word page. It keeps six WordViewData items in a fixed order (header,
 * pronunciation, definition, example, translation, picture), binds each to the word model and to
 * an optional edited copy, and pushes changes to a weakly held WordView. The edited copy is loaded
 * in attach, replaced by onConfirm and removed by onDismiss. Showing and hiding answers rewrites
 * every item and then re-sends one shared StateEvent. isLast records whether answers are currently
 * shown and feeds later rebinds and control layouts.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.settings.objects.AutoPlayOnShowAnswer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class WordPresenter implements WordViewDataProvider, WordEditDialog.Listener {

    private final WeakReference<WordView> viewRef;

    private final WordDataModel wordModel;
    /**
     * May be null; getCurrentPosition then returns -1.
     */
    private final WordHost presenter;

    private final SoundBarPresenter fragmentPresenter;
    private boolean isLast;

    private final List<WordViewData> items;
    private WeakReference<Context> contextRef;
    /**
     * Starts from the show-translates setting and is inverted by each toggleTranslations call.
     */
    private boolean autoPlayOn;

    private final PlaybackEvent2.StateEvent progressState;
    /**
     * Null until attach loads it, so items built in the constructor are bound with no edited data.
     */
    private WordData editedModel;

    public WordPresenter(WeakReference viewWeakReference, WordDataModel wordDataModel, WordHost presenter, SoundBarPresenter wordFragmentPresenter) {

        Intrinsics.checkNotNullParameter(viewWeakReference, "viewWeakReference");
        Intrinsics.checkNotNullParameter(wordDataModel, "wordDataModel");
        Intrinsics.checkNotNullParameter(wordFragmentPresenter, "wordFragmentPresenter");

        this.viewRef = viewWeakReference;
        this.wordModel = wordDataModel;
        this.presenter = presenter;
        this.fragmentPresenter = wordFragmentPresenter;
        this.contextRef = new WeakReference(null);

        this.autoPlayOn = AppSettings.instance.getShowTranslatesModel().isChecked();
        this.progressState = new PlaybackEvent2.StateEvent();
        // With a null host the position is -1, so this is true only when getWordId() is 0 or the
        // display setting is disabled.
        this.isLast = this.isLastWord();
        List items = new ArrayList(6);

        for (int i = 0; i < 6; ++i) {

            // Index i picks the type: 0 header, 1 pronunciation, 2 definition, 3 example, 4
            // translation, 5 picture. setNoteText, setFlexibleWidth and toggleTranslations rely on
            // these positions.
            WordViewData item = i != 1 ? (i != 2 ? (i != 3 ? (i != 4 ? (i != 5 ? new WordViewData.Header() : (WordViewData) (new WordViewData.Picture())) : (WordViewData) (new WordViewData.Translation())) : (WordViewData) (new WordViewData.Example())) : (WordViewData) (new WordViewData.Definition())) : (WordViewData) (new WordViewData.Pronunciation());
            this.bindItem(item);
            items.add(item);
        }

        this.items = items;
    }

    /**
     * Base data is bound before the edited data, and updateFrom runs last so it sees both.
     */
    private final void bindItem(WordViewData item) {
        item.bindData(this.wordModel);
        item.bindEditedData(this.editedModel);
        item.updateFrom(this.wordModel);
    }

    private final void pushState(PlaybackEvent2.StateEvent state) {
        WordView view = this.getView();

        if (view != null) {
            view.onEvent(state);
        }

    }

    private final void pushItem(WordViewData item) {
        WordView view = this.getView();

        if (view != null) {
            view.updateItem(item);
        }

    }

    // Selects the header item when no item is selected yet.
    private final void updateSelection() {

        // If any item is already selected the selection is left alone; otherwise the header at
        // index 0 is selected. An empty list changes nothing.
        for (WordViewData item : this.items) {
            if (item.isSelected()) {
                return;
            }
        }

        Object first = CollectionsKt.getOrNull(this.items, 0);
        WordViewData.Header header = first instanceof WordViewData.Header ? (WordViewData.Header) first : null;
        if (header != null) {
            header.select();
            this.pushItem(header);
        }

    }

    private final void loadEditor(Context context) {
        this.editedModel = AppDatabase.Companion.getInstance(context).getTraceById(this.wordModel.getCode());
    }

    private final QuestionFlags getSettings() {
        return AppSettings.instance.getDisplayContentModel();
    }

    private final boolean isLastWord() {
        // True when the host is on this word's page (for example wordId 5 at position 4) or when
        // the display-content setting is disabled.
        return this.getCurrentPosition() == this.wordModel.getWordId() - 1 || !this.getSettings().isEnabled();
    }

    private final boolean isAutoPlay() {
        return AppSettings.instance.getDisplayContentModel().isAutoSave();
    }

    private final int getCurrentPosition() {
        WordHost host = this.presenter;
        return host != null ? host.getCurrentPosition() : -1;
    }

    private final WordView getView() {
        return (WordView) this.viewRef.get();
    }

    private final void applyAutoPlay() {
        AutoPlayOnShowAnswer autoPlay = AppSettings.instance.getAutoPlaySound();
        // Values other than the four listed play nothing.
        switch (autoPlay) {
            case ALL:
                this.fragmentPresenter.playAll(true);
                break;
            case WORD:
                this.fragmentPresenter.playWord(true);
                break;
            case DEFINITION:
                this.fragmentPresenter.playDefinition(true);
                break;
            case EXAMPLE:
                this.fragmentPresenter.playExample(true);
                break;
            default:
                break;
        }
    }

    /**
     * autoPlay sets answer visibility on every item and is also stored into isLast. reset chooses
     * between resetting the progress state and setting showNext. The same progressState object is
     * mutated and re-sent each time rather than a new event.
     */
    private final void applyState(boolean autoPlay, boolean reset, boolean showNext, boolean animate) {

        for (WordViewData item : this.items) {

            item.setAnswerVisible(autoPlay);
            item.setAnimate(animate);
            item.updateFrom(this.wordModel);
            this.pushItem(item);
        }

        this.updateSelection();
        PlaybackEvent2.StateEvent state = this.progressState;
        state.setAnimate(animate);
        if (reset) state.reset();
        else state.setShowNext(showNext);

        this.pushState(state);
        this.isLast = autoPlay;
    }

    private final void refreshIfNeeded() {
        // When isLastWord is false, tryReset resets and pushes the state. Otherwise resetState
        // pushes showNext equal to the auto-save setting, without animation.
        if (!this.tryReset()) this.resetState();
    }

    private final boolean tryReset() {
        boolean reset = false;

        if (!this.isLastWord()) {
            PlaybackEvent2.StateEvent state = this.progressState;
            state.reset();
            this.pushState(state);
            reset = true;
        }

        return reset;
    }

    private final void resetState() {
        PlaybackEvent2.StateEvent state = this.progressState;
        state.setShowNext(this.getSettings().isAutoSave() && this.isLastWord());
        state.setAnimate(false);
        this.pushState(state);
    }

    private final void resetItems(boolean animate, boolean onlyBase, boolean autoPlay) {
        int counter = 0;

        for (Object element : this.items) {
            int index = counter++;
            if (index < 0) CollectionsKt.throwIndexOverflow();

            WordViewData item = (WordViewData) element;
            // With onlyBase set, only Editable items are rebound, so a change to the edited copy
            // leaves the other items untouched.
            if (!onlyBase || item instanceof WordViewData.Editable) {
                item.setAnswerVisible(autoPlay);
                this.bindItem(item);
                item.setAnimate(animate);
                this.pushItem(item);
            }
        }

        this.updateSelection();
    }

    @Override
    public void refresh() {

        autoPlayOn = AppSettings.instance.getShowTranslatesModel().isChecked();
        // When isLastWord is true, answers stay visible, the state is not reset and showNext
        // follows auto-save. When false, answers are hidden and the state is reset. A ResetEvent
        // is sent afterwards either way.
        applyState(isLastWord(), !isLastWord(), getSettings().isAutoSave() && isLastWord(), false);
        WordView view = getView();

        if (view != null) {
            view.onEvent(PlaybackEvent2.ProgressEvent.ResetEvent.INSTANCE);
        }

    }

    @Override
    public void hideAnswer() {

        // Does nothing when the display-content setting is disabled.
        if (this.getSettings().isEnabled()) {
            this.applyState(false, true, false, true);
        }

    }

    @Override
    public void attach(Context context) {
        this.contextRef = new WeakReference(context);

        if (context != null) {
            // The edited copy is loaded before resetItems so the full rebind includes it.
            this.loadEditor(context);
        }

        // Rebinds every item with answers shown only when isLastWord holds, then pushes the
        // matching progress state.
        this.resetItems(false, false, this.isLastWord());
        this.refreshIfNeeded();
        this.updateSelection();
    }


    @Override
    public void setNoteText(String noteText) {

        Object first = CollectionsKt.getOrNull(this.items, 0);
        WordViewData.Header header = first instanceof WordViewData.Header ? (WordViewData.Header) first : null;

        if (header != null) {
            header.setNoteText(noteText);
            this.pushItem(header);
        }

    }

    @Override
    public void showNextControls() {
        WordView view = this.getView();
        if (view != null) {
            view.onEvent(new PlaybackEvent2.LayoutEvent(false, true, this.isAutoPlay(), true));
        }

    }

    @Override
    public void setFlexibleWidth(int flexibleWidth) {

        Object first = CollectionsKt.getOrNull(this.items, 0);
        WordViewData.Header header = first instanceof WordViewData.Header ? (WordViewData.Header) first : null;

        if (header != null) {
            header.setFlexibleWidth(flexibleWidth);
            this.pushItem(header);
        }

    }

    @Override
    public void onDismiss() {
        Context context = this.contextRef.get();

        // Without a context nothing changes, neither the database record nor editedModel.
        if (context != null) {
            AppDatabase.Companion.getInstance(context).deleteEditedCard(this.wordModel.getCode());
            this.editedModel = null;
            // Rebinds editable items from the base model and keeps the current answer visibility
            // from isLast.
            this.resetItems(false, true, this.isLast);
        }

    }

    @Override
    public void updateControls(boolean autoPlay) {
        WordView view = this.getView();
        if (view != null) {
            // Auto-save is passed as true only while isLast is true.
            view.onEvent(new PlaybackEvent2.LayoutEvent(false, this.isLast, this.isLast && this.isAutoPlay(), autoPlay));
        }

    }

    @Override
    public void showEditControls() {
        WordView view = this.getView();
        if (view != null) {
            view.onEvent(new PlaybackEvent2.LayoutEvent(true, false, false, true));
        }

    }

    @Override
    public void toggleTranslations() {
        Object first = CollectionsKt.getOrNull(this.items, 0);
        WordViewData.Header header = first instanceof WordViewData.Header ? (WordViewData.Header) first : null;
        if (header != null) {
            header.setAnimate(false);
            // Visibility uses the value before the flip at the end. For example, with autoPlayOn
            // false, a non-empty header translation is shown and autoPlayOn becomes true, so the
            // next call hides it. The header and example need non-empty text, and the translation
            // item does not.
            header.setTranslationVisible(!this.autoPlayOn && header.getText().length() > 0);
            this.pushItem(header);
        }

        Object fourth = CollectionsKt.getOrNull(this.items, 3);
        WordViewData.Example example = fourth instanceof WordViewData.Example ? (WordViewData.Example) fourth : null;
        if (example != null) {
            example.setAnimate(false);
            example.setTranslationVisible(!this.autoPlayOn && example.getText().length() > 0);
            this.pushItem(example);
        }

        Object fifth = CollectionsKt.getOrNull(this.items, 4);
        WordViewData.Translation translation = fifth instanceof WordViewData.Translation ? (WordViewData.Translation) fifth : null;
        if (translation != null) {
            translation.setAnimate(false);
            translation.setTranslationVisible(!this.autoPlayOn);
            this.pushItem(translation);
        }

        this.autoPlayOn = !this.autoPlayOn;
    }

    @Override
    public void openEditDialog(FragmentActivity context) {

        Intrinsics.checkNotNullParameter(context, "context");

        WordData edited = this.editedModel;
        // The edited copy is preferred when present. Passing this as the listener routes onConfirm
        // and onDismiss back here.
        WordData data = edited != null ? edited : this.wordModel;
        WordEditDialog.INSTANCE.showEditDialog(context, this.wordModel.getWord(), data, this);
    }

    @Override
    public void onConfirm(WordData editedDataModel) {

        Intrinsics.checkNotNullParameter(editedDataModel, "editedDataModel");
        this.editedModel = editedDataModel;
        // A non-blank note turns on the display-content score setting.
        if (!kotlin.text.StringsKt.isBlank(editedDataModel.getNote())) {
            AppSettings.instance.enableDisplayContentScore();
        }

        this.resetItems(false, true, this.isLast);
        Context context = this.contextRef.get();
        if (context != null) {
            // The edited data is stored only when a context is still available, though the items
            // have already been rebound.
            AppDatabase.Companion.getInstance(context).updateTraceState(editedDataModel, this.wordModel.getCode());
        }

    }

    @Override
    public void onResume() {
        // Runs only when the host is on this word's page, which is stricter than isLastWord
        // because the settings check is not included.
        if (this.getCurrentPosition() == this.wordModel.getWordId() - 1) {
            this.resetItems(false, false, this.isLastWord());
            this.refreshIfNeeded();
        }
    }

    @Override
    public void showAnswer() {
        // Shows every answer with animation, which sets isLast to true, then plays whatever
        // auto-play sound is configured.
        this.applyState(true, false, this.getSettings().isAutoSave(), true);
        this.applyAutoPlay();
    }

}
