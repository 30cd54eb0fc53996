/*
 * Singleton callback, handed to dialog helpers, that gives a MaterialDialog a positive button with
 * a fixed string resource and no click handler.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DialogConfigurer extends Lambda implements Function1 {
    public static final DialogConfigurer INSTANCE = new DialogConfigurer();

    DialogConfigurer() {
        super(1);
    }

    public final void configureDialog(MaterialDialog $this$null) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        $this$null.positiveButton(2131951670, null, null);
    }

    @Override
    public Object invoke(Object builder) {
        configureDialog((MaterialDialog) builder);
        // Returns Unit because the Kotlin function type needs a value even though the callback
        // acts only by side effect.
        return Unit.INSTANCE;
    }
}
