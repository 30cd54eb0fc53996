package unnamed;

import android.content.Intent;

/**
 * The reading page's presenter as the reading's text (WordContentPresenter) and its translator
 * see it: tapped words are translated or spoken.
 */
public interface WordLookupListener extends WordTranslator.Host, ViewHost {
    void translateWord(String word);

    /** Copies word and, when showDialog, shows it. */
    void translateAndShow(String word, boolean showDialog);

    /** Speaks text. */
    void onTextSubmit(String text);

    void onSearchQuery(String searchText);

    void showErrorMessage(int messageResId);

    void launchIntent(Intent intent);

    /** A tap on the text outside the words. */
    void handleRapidTap();

    default void speak(String text) {
        onTextSubmit(text);
    }

    default void navigateBack() {
        handleRapidTap();
    }

    @Override
    default void copyText(String text, boolean needMessage) {
        translateAndShow(text, needMessage);
    }

    @Override
    default void onSearch(String search) {
        onSearchQuery(search);
    }
}
