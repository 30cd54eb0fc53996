package com.dordario.ev.view.main.translationSelection;

import unnamed.DialogHelper2;
import unnamed.TranslationAdapter;

/**
 * The translation language screen (TranslationSelectFragment) as ChooserPresenter drives it; the
 * code names it ProgressView2 (unnamed.ProgressView2 is the books download screen's contract).
 */
public interface ProgressView2 extends DialogHelper2 {
    void setAdapter(TranslationAdapter adapter);

    /** text is a string resource; -1 keeps the current text. */
    void showProgress(boolean isLoading, int text);

    /** Leaves the screen. */
    void navigateUp();

    /** Goes on to the books download, which fetches the translation of the purchased books. */
    void openDownloads();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** showProgress with its text left out (mask bit 2): the text stays. */
        public static void showProgress$default(ProgressView2 view, boolean isLoading, int text, int mask, Object marker) {
            view.showProgress(isLoading, (mask & 2) != 0 ? -1 : text);
        }
    }
}
