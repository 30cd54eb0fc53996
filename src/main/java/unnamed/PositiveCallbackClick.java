package unnamed;

/**
 * Adapts a no-argument callback to a button click handler. The clicked AlertBuilder is checked
 * non-null and otherwise ignored.
 */
final class PositiveCallbackClick extends LambdaBase implements Function1 {
    final NoArgFunction positiveCallBack;

    PositiveCallbackClick(NoArgFunction noArgFunction) {
        super(1);
        this.positiveCallBack = noArgFunction;
    }

    public final void invoke(AlertBuilder alertBuilder) {
        Intrinsics.checkNotNullParameter(alertBuilder, "it");
        this.positiveCallBack.invoke();
    }

    @Override
    public Object invoke(Object obj) {
        invoke((AlertBuilder) obj);
        return KotlinUnit.INSTANCE;
    }
}
