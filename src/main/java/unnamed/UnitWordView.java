package unnamed;

/**
 * A book's units list as its presenter (UnitWordPresenter) sees it. The presenter names some calls
 * after what it means (setLoading for the download bar, openWord, hideSelection after the "locked"
 * warning); the defaults below hand them to the screen's own methods.
 */
public interface UnitWordView extends DialogHelper2 {
    void setAdapter(UnitsAdapter adapter);

    void setTitle(String title);

    /** Progress of the running download (0 to 100). */
    void setProgress(int progress, boolean indeterminate);

    /** The download overlay with its bar; textRes -1 keeps the current text. */
    void showProgress(boolean visible, int textRes);

    /** The loading overlay; textRes -1 keeps the current text. */
    void showLoading(boolean visible, int textRes);

    void openUnit(int bookId, int unitId, int wordId);

    void openBilling();

    default void setLoading(boolean visible, int textRes) {
        showProgress(visible, textRes);
    }

    default void setLoadingText(boolean visible, int textRes) {
        showLoading(visible, textRes);
    }

    default void openWord(int bookId, int unitId, int wordId) {
        openUnit(bookId, unitId, wordId);
    }

    /** A locked unit was tapped (the warning is already shown): the shop opens. */
    default void hideSelection() {
        openBilling();
    }

    /** Calls with Kotlin defaults; mask bit 2: textRes left out (-1). */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void hideLoading(UnitWordView view, boolean visible, int textRes, int mask, Object marker) {
            view.showLoading(visible, (mask & 2) != 0 ? -1 : textRes);
        }

        public static void resetLoading(UnitWordView view, boolean visible, int textRes, int mask, Object marker) {
            view.showProgress(visible, (mask & 2) != 0 ? -1 : textRes);
        }
    }
}
