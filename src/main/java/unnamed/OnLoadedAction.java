/*
 * One-argument callback that ignores the list it receives and runs the stored no-argument action,
 * so scheduleAction's doAfter runs once the view has loaded flashcards.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class OnLoadedAction extends Lambda implements Function1 {
    final Function0 $doAfter;

    OnLoadedAction(Function0 $callback) {
        super(1);
        this.$doAfter = $callback;
    }

    public Object invoke(Object p1) {
        invokeTyped((List) p1);
        return Unit.INSTANCE;
    }

    public final void invokeTyped(List it) {
        this.$doAfter.invoke();
    }
}
