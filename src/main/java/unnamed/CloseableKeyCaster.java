/*
 * Singleton one-argument function that narrows a context element to the closeable dispatcher type
 * and returns null for any other element, so key lookups skip non-matching elements.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CloseableKeyCaster extends Lambda implements Function1 {
    public static final CloseableKeyCaster INSTANCE = new CloseableKeyCaster();

    CloseableKeyCaster() {
        super(1);
    }

    public final CloseableCoroutineDispatcher cast(ConfigHolder.ConfigKey element) {
        return element instanceof CloseableCoroutineDispatcher ? (CloseableCoroutineDispatcher)element : null;
    }

    @Override
    public Object invoke(Object element) {
        // The argument is cast to ConfigKey before the type check, so a non-ConfigKey argument
        // throws ClassCastException rather than yielding null.
        return cast((ConfigHolder.ConfigKey) element);
    }
}
