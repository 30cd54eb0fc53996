/*
 * Builds an ACRA configuration for the application by letting a caller-supplied lambda fill an
 * AcraConfigBuilder, then initialises Logger with it. Throwables are forwarded to Logger's error
 * reporter as silent reports.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

public abstract class AcraExtensionsKt {
    public static final void initAcra(Application application, Function1 initializer) {
        Intrinsics.checkNotNullParameter(application, "$this$initAcra");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        AcraConfigBuilder builder = new AcraConfigBuilder(application);
        // The initializer runs before Logger.init, so the logger receives the finished
        // configuration.
        initializer.invoke(builder);
        Logger.init$default(application, builder, false, 4, null);
    }

    public static final void sendSilentlyWithAcra(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "$this$sendSilentlyWithAcra");
        Logger.getErrorReporter().handleSilentException(throwable);
    }
}
