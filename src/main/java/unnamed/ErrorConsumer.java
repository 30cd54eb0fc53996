/*
 * Error consumer for an RxJava subscription. It logs the throwable through AppUtils, then calls
 * the load callback with null, so the caller sees a failed load as an absent list.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer implements Consumer {
    final Function1 onLoad;

    public ErrorConsumer(Function1 onLoad) {
        this.onLoad = onLoad;
    }

    public final void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        AppUtils.logErrorDefault$default(error, true, false, 2, null);
        this.onLoad.invoke(null);
    }

    @Override
    public void accept(Object value) {
        onError((Throwable) value);
    }
}
