package unnamed;

import com.google.android.gms.internal.ads.zzfxu;

import java.util.List;

/**
 * Logs the thrown value and returns null as the mapped result.
 */
public final class ErrorLoggingFunction implements zzfxu {
    @Override
    public final Object apply(Object the_thrown_exception) {
        // A Throwable that is not an Exception fails here with ClassCastException.
        Exception exception = (Exception) the_thrown_exception;
        // reads the static field, which also initializes its class
        List entries = AdsConfig.ENTRIES;
        AdsLog.error("", exception);

        return null;
    }
}
