package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up the contact dialog. It is cancelable, so it can be closed without either action. The
 * positive button opens support and the negative button opens the fixed link.
 */
final class AlertSetup extends Lambda implements Function1 {
    final FragmentActivity activity;

    AlertSetup(FragmentActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void setup(AlertBuilder $this$alert) {
        $this$alert.setCancelable(true);
        AlertBuilder.setMessage$default($this$alert, 2131951670, null, null, 6, null);
        AlertBuilder.setPositiveButton$default($this$alert, 2131952337, null, new OpenSupportAction(this.activity), 2, null);
        AlertBuilder.setNegativeButton$default($this$alert, 2131951727, null, new OpenTelegramLinkAction(this.activity), 2, null);
    }

    @Override
    public Object invoke(Object arg) {
        setup((AlertBuilder) arg);
        return Unit.INSTANCE;
    }
}
