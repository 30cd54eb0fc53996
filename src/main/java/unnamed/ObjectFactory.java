/*
 * Creates objects reflectively through a class's no-argument constructor. Instantiation and access
 * failures are logged through ACRA and turned into null, or into a value from a caller-supplied
 * fallback.
 */
package unnamed;

import org.acra.ACRA;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectFactory {
    public static final ObjectFactory INSTANCE;

    public static final Object newInstanceOrNull(Class clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        try {
            // Class.newInstance also rethrows whatever the constructor itself throws; only the two
            // exceptions below are caught.
            return clazz.newInstance();
        }
        catch (InstantiationException e) {
            ACRA.log.e(ACRA.LOG_TAG, "Failed to create instance of class " + clazz.getName(), (Throwable)e);
            return null;
        }
        catch (IllegalAccessException e2) {
            ACRA.log.e(ACRA.LOG_TAG, "Failed to create instance of class " + clazz.getName(), (Throwable)e2);
            return null;
        }
    }

    public static final Object newInstanceOr(Class clazz, Function0 noArgFunction) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(noArgFunction, "fallback");
        Object object = ObjectFactory.newInstanceOrNull(clazz);
        if (object == null) {
            // The fallback runs only when reflection returned null, so a class that cannot be
            // instantiated, e.g. one without a no-argument constructor, yields the fallback's
            // value.
            object = noArgFunction.invoke();
        }
        return object;
    }

    static {
        ObjectFactory objectFactory;
        // Eager singleton; every method is static, so INSTANCE is not needed to call them.
        INSTANCE = objectFactory = new ObjectFactory();
    }

    private ObjectFactory() {
    }
}
