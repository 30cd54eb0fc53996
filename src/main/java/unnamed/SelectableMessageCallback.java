/*
 * Singleton dialog-message callback that makes the message TextView selectable. It returns Unit so
 * it fits Kotlin's Function1 interface. ItemAdapter2 passes it when building its info dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import com.afollestad.materialdialogs.message.DialogMessageSettings;

final class SelectableMessageCallback extends Lambda implements Function1 {
    public static final SelectableMessageCallback INSTANCE = new SelectableMessageCallback();

    SelectableMessageCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        editSelectedText((DialogMessageSettings)value);
        return Unit.INSTANCE;
    }

    public final void editSelectedText(@NotNull DialogMessageSettings $this$message) {
        Intrinsics.checkNotNullParameter($this$message, "$this$message");
        $this$message.getMessageTextView().setTextIsSelectable(true);
    }
}
