/*
 * A stateless singleton Kotlin lambda that configures a material dialog with a positive button
 * from a fixed string resource and no click handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DialogContentBuilder extends Lambda implements Function1 {
    public static final DialogContentBuilder INSTANCE = new DialogContentBuilder();

    DialogContentBuilder() {
        super(1);
    }

    public final void invoke(com.afollestad.materialdialogs.MaterialDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "$this$showDialog");
        dialog.positiveButton(2131951677, null, null);
    }

    /**
     * This is the untyped Function1 bridge. Any argument that is not a dialog fails the cast, and
     * a dialog argument gets Unit back.
     */
    @Override
    public Object invoke(Object o) {
        invoke((com.afollestad.materialdialogs.MaterialDialog) o);
        return Unit.INSTANCE;
    }
}
