package unnamed;

import android.content.Intent;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView;
import com.mikepenz.iconics.typeface.IIcon;

/**
 * The unit screen's reading page (ReadingFragment): the reading's title (with its translation),
 * its text (with its translation), the sound section and, while the reading is edited, the edit
 * fields and their toolbar. Its presenters name several calls their own way; the defaults hand
 * them to the page's methods.
 */
public interface EntryEditView extends BaseView, BackAwareFragment {
    /** The reading's title. */
    TextView getTitleView();

    /** The reading's text. */
    TextView getContentView();

    void setContentText(String text);

    void setContentSpannable(Spannable text);

    /** The title's translation. */
    void setTitleTranslationText(String text);

    void setTitleTranslationVisible(boolean visible);

    void setTranslationText(String text);

    void setTranslationVisible(boolean visible);

    /** The edit field of the title. */
    String getInputText();

    void setInputText(String text);

    /** The edit field of the text. */
    String getNoteText();

    void setNoteText(String text);

    /** Shows the edit fields in place of the title and text. */
    void showNextViews();

    /** Shows the title and text again. */
    void showPreviousViews();

    /** The edit toolbar (cancel, save, delete). */
    void setToolbarVisible(boolean visible);

    /** The sound section. */
    void setTopBarVisible(boolean visible);

    void setSoundButtonVisible(boolean visible);

    /** true hides the sound bar (back to the buttons), false shows it. */
    void setSoundBarActive(boolean active);

    View getSoundButton();

    SoundBarView getSoundBar();

    ImageView getIconView();

    LifecycleOwner getLifecycleOwnerSafe();

    void navigateToReading(int book, int unit, boolean showContent);

    void postDelayed(Runnable runnable, long delayMillis);

    void setKeepScreenOn(boolean keepScreenOn);

    void hideKeyboard();

    void startActivity(Intent intent);

    void setTitleTranslationTextSize(float size);

    void setTitleTextSize(float size);

    void setContentTextSize(float size);

    void setTranslationTextSize(float size);

    default TextView getWordView() {
        return getTitleView();
    }

    default TextView getBodyView() {
        return getContentView();
    }

    default void setBodyText(String text) {
        setContentText(text);
    }

    default void setBodyHtml(Spannable text) {
        setContentSpannable(text);
    }

    default void setNoteVisible(boolean visible) {
        setTitleTranslationVisible(visible);
    }

    default View getPlayButtonView() {
        return getSoundButton();
    }

    default SoundBarView getSoundBarView() {
        return getSoundBar();
    }

    default ImageView getCoverImageView() {
        return getIconView();
    }

    default LifecycleOwner getLifecycleOwner() {
        return getLifecycleOwnerSafe();
    }

    default void setControlsVisible(boolean visible) {
        setSoundButtonVisible(visible);
    }

    default void setSoundBarVisible(boolean visible) {
        setSoundBarActive(!visible);
    }

    default void openPage(int book, int unit, boolean showContent) {
        navigateToReading(book, unit, showContent);
    }

    /** Editing starts. */
    default void showLoading() {
        showNextViews();
    }

    /** Editing ends. */
    default void close() {
        showPreviousViews();
        hideKeyboard();
    }

    default void setSavingState(boolean editing) {
        setToolbarVisible(editing);
    }

    default void setInputEnabled(boolean enabled) {
        setTopBarVisible(enabled);
    }

    /** The edit fields show no errors. */
    default void clearErrors() {
    }

    @Override
    default void setLoading(boolean loading) {
    }

    @Override
    default void search(String query) {
        openSearch(query);
    }

    @Override
    default void setIcon(Toolbar toolbar, int viewId, IIcon icon) {
    }
}
