package unnamed;

/**
 * Runs the same completion action on error, so the caller finishes on both paths; the error itself
 * is not logged here.
 */
public final class ErrorCallback implements Consumer {

    final NoArgFunction action;


    public ErrorCallback(NoArgFunction action) {

        this.action = action;
    }

    public final void handleError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.action.invoke();
    }

    @Override
    public void accept(Object error) {
        handleError((Throwable) error);
    }
}
