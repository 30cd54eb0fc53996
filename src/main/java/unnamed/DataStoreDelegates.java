/*
 * Builds a SingletonDataStoreProperty from a name, an optional corruption handler, a migrations
 * producer and a coroutine scope. A second entry point fills defaults for omitted arguments before
 * delegating.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class DataStoreDelegates {

    public static final DataStoreProperty createDataStore(final String name, final FileCorruptionHandler corruptionHandler, final Function1 produceMigrations, final CoroutineScope scope) {
        // name, produceMigrations and scope must be non-null; corruptionHandler may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        return new SingletonDataStoreProperty(name, corruptionHandler, produceMigrations, scope);
    }

    // Arguments whose bit is set in mask are replaced by their defaults
    public static DataStoreProperty createDataStore$default(String name, FileCorruptionHandler corruptionHandler, Function1 produceMigrations, CoroutineScope scope, int mask, Object unused) {
        // Bit 2 marks corruptionHandler as omitted; bit 1 would be name, which has no default and
        // is never checked.
        if ((mask & 2) != 0) {
            corruptionHandler = null;
        }
        if ((mask & 4) != 0) {
            produceMigrations = EmptyMigrationsProducer.INSTANCE;
        }
        if ((mask & 8) != 0) {
            // The default scope combines Defaults.getShapes() with a new job from JobUtils.
            scope = CoroutineScopesKt.createScope(Defaults.getShapes().plus(JobUtils.createJob$default(null, 1, null)));
        }
        return createDataStore(name, corruptionHandler, produceMigrations, scope);
    }
}
