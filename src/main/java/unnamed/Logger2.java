package unnamed;

import android.util.Log;

/**
 * The app's debug logger. Messages go to logcat under one tag once init has installed a logger
 * (the Application does so in debug builds); before that, and in release builds, only errors and
 * exceptions are written.
 */
public final class Logger2 {
    private static final String TAG = "EssentialWords";
    private static volatile boolean debugEnabled = false;

    private Logger2() {
    }

    /** Settings of the debug logger; the defaults log everything to logcat. */
    public static final class Builder {
        private String tag = TAG;

        public Builder() {
        }

        public Builder tag(String tag) {
            if (tag != null && !tag.isEmpty()) {
                this.tag = tag;
            }
            return this;
        }
    }

    private static String tag = TAG;

    /** Installs the debug logger: from now on log() messages are written too. */
    public static void init(Builder builder) {
        tag = builder != null ? builder.tag : TAG;
        debugEnabled = true;
    }

    public static void log(String message) {
        if (debugEnabled && message != null) {
            Log.d(tag, message);
        }
    }

    public static void error(String message) {
        if (message != null) {
            Log.e(tag, message);
        }
    }

    public static void logException(Throwable th) {
        if (th != null) {
            Log.e(tag, String.valueOf(th.getMessage()), th);
        }
    }

    public static void logError(Throwable th) {
        logException(th);
    }

    /** Logs th with a note of where it happened. */
    public static void logError(Throwable th, String where) {
        if (th != null) {
            Log.e(tag, where + ": " + th.getMessage(), th);
        } else {
            error(where);
        }
    }
}
