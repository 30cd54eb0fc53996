/*
 * Sends messages to android.util.Log under a fixed tag, mapping java.util.logging levels to
 * Android priorities and skipping Level.OFF. Whether the Log class can be loaded is checked once,
 * when this class is initialized.
 */
package unnamed;

import android.util.Log;

import java.util.logging.Level;

public class AndroidLogger implements LogSink {
    private final String tag;
    private static final boolean androidLogAvailable = isAndroidLogAvailable();

    public AndroidLogger(String str) {
        this.tag = str;
    }

    private static boolean isAndroidLogAvailable() {
        try {
            Class.forName("android.util.Log");
            return true;
        } catch (ClassNotFoundException unused) {
            return false;
        }
    }

    public static boolean isSupported() {
        return androidLogAvailable;
    }

    private int toAndroidPriority(Level level) {
        int intValue = level.intValue();
        // Below 500 gives 2 (VERBOSE), below 800 gives 3 (DEBUG), below 900 gives 4 (INFO), below
        // 1000 gives 5 (WARN), and anything else gives 6 (ERROR); for example WARNING (900) maps
        // to 5.
        return intValue < 800 ? intValue < 500 ? 2 : 3 : intValue < 900 ? 4 : intValue < 1000 ? 5 : 6;
    }

    @Override
    public void log(Level level, String str) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), this.tag, str);
        }
    }

    @Override
    public void logThrowable(Level level, String str, Throwable throwable) {
        if (level != Level.OFF) {
            // The stack trace is added to the message after a newline, so both go out as one log
            // entry.
            Log.println(toAndroidPriority(level), this.tag, str + '\n' + Log.getStackTraceString(throwable));
        }
    }
}
