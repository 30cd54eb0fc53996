package unnamed;

/**
 * Routes a clicked line to the presenter, which speaks it only when line speech is enabled.
 */
final class LineClickBridge extends n41 implements Function1 {
    LineClickBridge(Object o) {
        super(1, o, WordContentPresenter.class, "onLineClicked", "onLineClicked(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object argument) {
        onLineClicked((String) argument);
        return KotlinUnit.instance;
    }

    public final void onLineClicked(String p0) {
        Intrinsics.g(p0, "p0");
        WordContentPresenter.callOnLineClicked((WordContentPresenter) b, p0);
    }
}
