package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Shared stateless instance. It makes the dialog's message TextView selectable so its text can be
 * copied.
 */
final class SelectableMessageCallback extends Lambda implements Function1 {
    public static final SelectableMessageCallback INSTANCE = new SelectableMessageCallback();

    SelectableMessageCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        editSelectedText((MessageScope)value);
        return Unit.INSTANCE;
    }

    public final void editSelectedText(@NotNull MessageScope $this$message) {
        Intrinsics.checkNotNullParameter($this$message, "$this$message");
        $this$message.getTextView().setTextIsSelectable(true);
    }
}
