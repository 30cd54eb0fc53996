/*
 * Singleton that null-checks the given context and its getApplicationContext result, then hands
 * the application context to Initializer.INSTANCE.start.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class AppInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();

    private AppInitializer() {
    }

    public final void initialize(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Initializer initializer = Initializer.INSTANCE;
        // The application context is what start receives, not the possibly short-lived context the
        // caller passed in.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
        initializer.start(applicationContext);
    }
}
