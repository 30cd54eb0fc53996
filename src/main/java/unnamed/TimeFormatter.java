package unnamed;

/**
 * Splits a word's unique id, (book - 1) * 600 + (unit - 1) * 20 + word, into its parts, the same
 * way as the rest of the app (e.g. PreferencesPresenter.updateTimer, CardDatabase search rows).
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    public static int bookOf(int uniqueId) {
        return uniqueId / 600 + 1;
    }

    public static int unitOf(int uniqueId) {
        return (uniqueId % 600) / 20 + 1;
    }

    public static int wordOf(int uniqueId) {
        return (uniqueId % 600) % 20;
    }
}
