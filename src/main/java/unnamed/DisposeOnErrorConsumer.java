/*
 * Completion handler that disposes the given handle when invoked, with or without a failure cause.
 */
package unnamed;

import kotlin.Unit;

public final class DisposeOnErrorConsumer extends CompletionHandlerNode {

    private final DisposableHandle handle;

    public DisposeOnErrorConsumer(DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public Object invoke(Object obj) {
        onCompletion((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void onCompletion(Throwable e) {
        this.handle.dispose();
    }
}
