/*
 * Process-wide holder of four stores. Each store is built from the application context and the
 * same ConfigSource the first time getInstance runs, and the getters return those same objects
 * afterwards.
 */
package unnamed;

import android.content.Context;

public class ComponentRegistry {
    private static ComponentRegistry instance;
    private PrimaryStore primary;
    private SecondaryStore secondary;
    private TertiaryStore tertiary;
    private QuaternaryStore quaternary;

    private ComponentRegistry(Context context, ConfigSource config) {
        // The stores receive the application context, not a possibly short-lived context passed by
        // the caller.
        Context  appContext = context.getApplicationContext();
        primary       = new PrimaryStore(appContext, config);
        secondary        = new SecondaryStore(appContext, config);
        tertiary     = new TertiaryStore(appContext, config);
        quaternary       = new QuaternaryStore(appContext, config);
    }

    /**
     * Synchronized lazy creation. Only the first call's context and config are used; later calls
     * get the same instance and their arguments are ignored.
     */
    public static synchronized ComponentRegistry getInstance(Context context, ConfigSource config) {
        if (instance == null) {
            instance = new ComponentRegistry(context, config);
        }
        return instance;
    }

    public PrimaryStore getPrimary() { return primary; }
    public SecondaryStore getSecondary() { return secondary; }
    public TertiaryStore getTertiary() { return tertiary; }
    public QuaternaryStore getQuaternary() { return quaternary; }
}
