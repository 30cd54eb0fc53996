/*
 * Base for coroutine dispatchers that can also be closed; its companion key looks up dispatchers
 * through the general dispatcher key and narrows each match with a casting function.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Closeable;

public abstract class CloseableCoroutineDispatcher extends CoroutineDispatcher implements Closeable {

    public static final Key Companion = new Key((DefaultConstructorMarker) null);

    public static final class Key extends AbstractCoroutineContextKey {
        public Key(DefaultConstructorMarker marker) {
            this();
        }

        private Key() {
            super(CoroutineDispatcher.Key, CloseableKeyCaster.INSTANCE);
        }
    }
}
