package unnamed;

public abstract class ContinuationUtilsKt {
    /**
     * enterFrame and exitFrame only null-check the frame. identityCompletion returns its argument
     * unchanged.
     */
    public static final void enterFrame(Continuation frame) {
        Intrinsics.g(frame, "frame");
    }

    public static final void exitFrame(Continuation frame) {
        Intrinsics.g(frame, "frame");
    }

    public static final Continuation identityCompletion(Continuation completion) {
        Intrinsics.g(completion, "completion");
        return completion;
    }
}
