/*
 * Callable that builds a zzaxc from the signal source's options value and parameters, with false
 * as the last argument, and returns it wrapped in a new zzaxd, so the work can run on another
 * thread.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaxc;
import com.google.android.gms.internal.ads.zzaxd;

import java.util.concurrent.Callable;

final class SignalCallable implements Callable {
    final SignalSource source;

    SignalCallable(SignalSource signalSource) {
        this.source = signalSource;
    }

    @Override
    public final Object call() {
        SignalSource source = this.source;
        zzaxc request = zzaxc.zzt(SignalSource.getOptions(source).value, SignalSource.getParameters(source), false);
        return new zzaxd(request);
    }
}
