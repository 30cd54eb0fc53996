package unnamed;

/** The login screens' log calls, written to the app's log (Logger2). */
public final class Logger {
    private Logger() {
    }

    public static void logError(String message) {
        Logger2.error(message);
    }

    public static void logThrowable(Throwable th, String where) {
        if (th != null) {
            Logger2.logError(th, where);
        } else {
            Logger2.error(where);
        }
    }
}
