/*
 * Adapts an optional no-argument callback to the one-argument function a list load expects. The
 * loaded list is ignored, and onLoaded runs only when it is not null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class LoadCallback extends Lambda implements Function1 {
    final Function0 onLoaded;

    LoadCallback(Function0 noArgFunction) {
        super(1);
        this.onLoaded = noArgFunction;
    }

    @Override
    public Object invoke(Object obj) {
        onItemsLoaded((List) obj);
        // Returns Unit, as Kotlin function types require.
        return Unit.INSTANCE;
    }

    public final void onItemsLoaded(List list) {
        Function0 noArgFunction = this.onLoaded;
        if (noArgFunction != null) {
            noArgFunction.invoke();
        }
    }
}
