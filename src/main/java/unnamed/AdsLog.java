/*
 * Static helpers that write to the Android log under the "Ads" tag at debug, info, warn and error
 * levels. Each call first asks isLoggable, which always lets warn and error through and leaves
 * debug and info to the platform setting for the tag. Plain-message overloads pass messages longer
 * than 4000 characters through the shared splitter and log every piece, the first under "Ads" and
 * the rest under "Ads-cont". Overloads that take a Throwable log in one call. warnWithCaller adds
 * a stack-derived line number through withCaller and then hands off to warn.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.internal.ads.zzfyt;

import java.util.Iterator;

public abstract class AdsLog {
    // Messages longer than 4000 characters are logged in chunks of that size.
    protected static final zzfyt splitter = zzfyt.zzb(4000);

    public static void debug(String message) {
        if (isLoggable(3)) {
            // Only overloads without a throwable split long messages; a null or short message
            // skips splitting and goes straight to a single Log.d call.
            if (message != null && message.length() > 4000) {
                boolean first = true;

                String part;
                // The loop's update clause clears first after every piece, so only the opening
                // piece carries the "Ads" tag and each later piece is marked as a continuation.
                for(Iterator parts = splitter.zzd(message).iterator(); parts.hasNext(); first = false) {
                    part = (String)parts.next();
                    if (first) {
                        Log.d("Ads", part);
                    } else {
                        Log.d("Ads-cont", part);
                    }
                }
            } else {
                Log.d("Ads", message);
            }

        }
    }

    /**
     * Logs message and throwable together in one call, with no splitting however long the message
     * is.
     */
    public static void debug(String message, Throwable throwable) {
        if (isLoggable(3)) {
            Log.d("Ads", message, throwable);
        }

    }

    public static void error(String message) {
        if (isLoggable(6)) {
            // Same splitting as debug, written through Log.e at error level.
            if (message != null && message.length() > 4000) {
                boolean first = true;

                String part;
                for(Iterator parts = splitter.zzd(message).iterator(); parts.hasNext(); first = false) {
                    part = (String)parts.next();
                    if (first) {
                        Log.e("Ads", part);
                    } else {
                        Log.e("Ads-cont", part);
                    }
                }
            } else {
                Log.e("Ads", message);
            }

        }
    }

    public static void error(String message, Throwable throwable) {
        if (isLoggable(6)) {
            Log.e("Ads", message, throwable);
        }

    }

    public static void info(String message) {
        if (isLoggable(4)) {
            // Same splitting as debug, written through Log.i at info level.
            if (message != null && message.length() > 4000) {
                boolean first = true;

                String part;
                for(Iterator parts = splitter.zzd(message).iterator(); parts.hasNext(); first = false) {
                    part = (String)parts.next();
                    if (first) {
                        Log.i("Ads", part);
                    } else {
                        Log.i("Ads-cont", part);
                    }
                }
            } else {
                Log.i("Ads", message);
            }

        }
    }

    /**
     * Levels are android.util.Log priorities (3 debug, 4 info, 5 warn, 6 error). For example,
     * isLoggable(5) returns true without consulting Log, while isLoggable(3) returns whatever
     * Log.isLoggable reports for the "Ads" tag.
     */
    public static boolean isLoggable(int level) {
        return level >= 5 || Log.isLoggable("Ads", level);
    }

    public static void warn(String message) {
        if (isLoggable(5)) {
            // Same splitting as debug, written through Log.w; because warn is level 5, the
            // isLoggable check always passes.
            if (message != null && message.length() > 4000) {
                boolean first = true;

                String part;
                for(Iterator parts = splitter.zzd(message).iterator(); parts.hasNext(); first = false) {
                    part = (String)parts.next();
                    if (first) {
                        Log.w("Ads", part);
                    } else {
                        Log.w("Ads-cont", part);
                    }
                }
            } else {
                Log.w("Ads", message);
            }

        }
    }

    /**
     * Like the other throwable overloads, this one never splits the message.
     */
    public static void warn(String message, Throwable throwable) {
        if (isLoggable(5)) {
            Log.w("Ads", message, throwable);
        }

    }

    public static void warnWithCaller(String message, Throwable throwable) {
        if (isLoggable(5)) {
            // A null throwable routes to the single-argument warn, so a long message is still
            // split; with a throwable the message goes out in one piece.
            if (throwable != null) {
                warn(withCaller(message), throwable);
            } else {
                warn(withCaller(message));
            }

        }
    }

    // Appends the line number of the calling method to the message.
    static String withCaller(String message) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // The length check guards the fixed index 3; with a shorter trace the message comes back
        // unchanged. Which frame sits at index 3 depends on the call chain, so calling withCaller
        // through a different path reports a different line.
        if (stackTrace.length >= 4) {
            message = message + " @" + stackTrace[3].getLineNumber();
        }

        return message;
    }
}
