/*
 * Wraps android.util.Log with a fixed tag and an optional prefix that is added to every message.
 * Each log method writes only when Log.isLoggable allows that level for the instance's tag. The
 * tag passed to the method is the one written with the message.
 */
package unnamed;

import android.util.Log;

public final class TaggedLogger {
    private final String tag;
    private final String messagePrefix;

    public TaggedLogger(String tag) {
        this(tag, null);
    }

    public TaggedLogger(String tag, String messagePrefix) {
        ArgChecks.checkNotNull(tag, "log tag cannot be null");
        // Android log tags are limited to 23 characters, so a longer tag fails construction
        // through ArgChecks.
        ArgChecks.checkArgument(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
        this.tag = tag;
        // Null and empty prefixes are both stored as null, so prefixed() returns the message
        // unchanged.
        this.messagePrefix = messagePrefix == null || messagePrefix.length() <= 0 ? null : messagePrefix;
    }

    private String prefixed(String message) {
        String result;
        if (this.messagePrefix == null) {
            result = message;
        } else {
            result = this.messagePrefix.concat(message);
        }

        return result;
    }

    /**
     * Level numbers follow android.util.Log: 2 is VERBOSE, 3 DEBUG, 5 WARN and 6 ERROR.
     */
    public boolean isLoggable(int level) {
        return Log.isLoggable(this.tag, level);
    }

    public void debug(String tag, String message) {
        if (this.isLoggable(3)) {
            Log.d(tag, this.prefixed(message));
        }
    }

    public void error(String tag, String message, Throwable throwable) {
        if (this.isLoggable(6)) {
            Log.e(tag, this.prefixed(message), throwable);
        }
    }

    public void verbose(String tag, String message) {
        if (this.isLoggable(2)) {
            Log.v(tag, this.prefixed(message));
        }
    }

    public void warning(String tag, String message) {
        if (this.isLoggable(5)) {
            Log.w(tag, this.prefixed(message));
        }
    }
}
