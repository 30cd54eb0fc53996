/*
 * RxJava error consumer that ignores the throwable apart from rejecting null and runs its stored
 * action, so the same completion action also runs on failure.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorCallback implements io.reactivex.rxjava3.functions.Consumer {

    final Function0 action;


    public ErrorCallback(Function0 action) {

        this.action = action;
    }

    public final void handleError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The error is neither logged nor passed on; only the action runs.
        this.action.invoke();
    }

    @Override
    public void accept(Object error) {
        handleError((Throwable) error);
    }
}
