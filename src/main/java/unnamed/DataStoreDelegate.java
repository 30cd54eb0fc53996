/*
 * Lazily creates one DataStore per delegate for a Context receiver, using double-checked locking
 * on a volatile field. The first getValue call builds the store from the application context with
 * the serializer, the migrations produced from that context, the scope, and a file producer that
 * resolves the preferences file from the delegate's name. Later calls return the same instance
 * without taking the lock.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import java.io.File;
import java.util.List;

public final class DataStoreDelegate implements ReadOnlyProperty {
    private final Function1 produceMigrations;
    private final CoroutineScope scope;
    private final PreferenceDataStoreSerializer serializer;
    /**
     * Volatile so that the unlocked read in getValue sees a fully published store.
     */
    private volatile DataStore dataStore;
    private final Object lock;
    private final String name;

    public DataStoreDelegate(String name, PreferenceDataStoreSerializer preferenceDataStoreSerializer, Function1 produceMigrations, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.name = name;
        this.serializer = preferenceDataStoreSerializer;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    /**
     * Bridge for the generic interface; thisRef must be a Context or the cast throws.
     */
    @Override
    public Object getValue(Object thisRef, Invocable property) {
        return getValue((Context) thisRef, property);
    }

    public DataStore getValue(Context thisRef, Invocable property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        DataStore dataStore = this.dataStore;
        // Fast path that skips the lock once the store exists.
        if (dataStore == null) {
            // created once, on first access, under the lock
            synchronized (this.lock) {
                // Checked again inside the lock so that two threads racing past the first check
                // create only one store.
                if (this.dataStore == null) {
                    // The application context, not thisRef itself, is what the store and the file
                    // producer keep.
                    Context applicationContext = thisRef.getApplicationContext();
                    DataStoreFactory factory = DataStoreFactory.INSTANCE;
                    PreferenceDataStoreSerializer preferenceDataStoreSerializer = this.serializer;
                    Function1 function1 = this.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    // produceMigrations runs only here, once, on first creation.
                    this.dataStore = factory.create(preferenceDataStoreSerializer, (List) function1.invoke(applicationContext), this.scope, new PreferencesFileProducer(applicationContext, this));
                }
                dataStore = this.dataStore;
                Intrinsics.checkNotNull(dataStore);
            }
        }
        return dataStore;
    }

    /**
     * Supplies the file to the factory: the preferences file named after the delegate's name in
     * the application context.
     */
    private static final class PreferencesFileProducer extends Lambda implements Function0 {
        final Context context;
        final DataStoreDelegate delegate;

        PreferencesFileProducer(Context context, DataStoreDelegate delegate) {
            super(0);
            this.context = context;
            this.delegate = delegate;
        }

        @Override
        public final File invoke() {
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
            return DataStoreFilesKt.preferencesFile(context, this.delegate.name);
        }
    }
}
