package unnamed;

import androidx.fragment.app.FragmentActivity;

final class ServerMessageSecondaryAction extends LambdaBase implements Function1 {
    final FragmentActivity activity;
    final ServerMessage serverMessage;

    ServerMessageSecondaryAction(FragmentActivity activity, ServerMessage serverMessage) {
        super(1);
        this.activity = activity;
        this.serverMessage = serverMessage;
    }

    public final void onAlertClick(AlertBuilder alert) {
        Intrinsics.g(alert, "it");
        AppUtils.handleActionUri(this.activity, this.serverMessage.getSecondaryUrl());
    }

    @Override
    public Object invoke(Object o) {
        onAlertClick((AlertBuilder) o);
        return Unit.a;
    }
}
