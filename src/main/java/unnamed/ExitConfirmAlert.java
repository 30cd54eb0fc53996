package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up the exit confirmation. The negative button gets no action of its own, and
 * ExitConfirmAction is the callback given to positiveButton.
 */
final class ExitConfirmAlert extends Lambda implements Function1 {
    final Function0 callback;

    ExitConfirmAlert(Function0 callback) {
        super(1);
        this.callback = callback;
    }

    public final void setup(MaterialDialog $this$alert) {
        $this$alert.negativeButton(2131951676, null, null);
        $this$alert.positiveButton(2131951689, null, new ExitConfirmAction(this.callback));
    }

    @Override
    public Object invoke(Object arg) {
        setup((MaterialDialog) arg);
        return Unit.INSTANCE;
    }
}
