/*
 * Adapts a Kotlin no-argument callback into a Function0 that runs it, discards its result and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClickCallbackWrapper extends Lambda implements Function0 {
    final Function0 callback;

    ClickCallbackWrapper(Function0 callback) { super(0); this.callback = callback; }
    @Override
    public Object invoke() { invokeUnit(); return Unit.INSTANCE; }
    public final void invokeUnit() { callback.invoke(); }
}
