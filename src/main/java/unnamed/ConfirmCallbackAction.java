package unnamed;

final class ConfirmCallbackAction extends LambdaBase implements Function1 {
    final NoArgFunction callback;

    ConfirmCallbackAction(NoArgFunction callback) {
        super(1);
        this.callback = callback;
    }

    public final void onAlertClick(AlertBuilder alert) {
        Intrinsics.g(alert, "it");
        this.callback.invoke();
    }

    @Override
    public Object invoke(Object o) {
        onAlertClick((AlertBuilder) o);
        return Unit.a;
    }
}
