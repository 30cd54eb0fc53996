/*
 * Configures a dialog with a "no" negative button and an "ok" positive button, each wired to a
 * click handler bound to the same presenter. As a Kotlin Function1, invoke casts its argument to
 * MaterialDialog and builds it.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.dordario.ev.R;

@SuppressWarnings("all")
final class ConfirmDialogBuilder extends Lambda implements Function1 {
    final LearningPresenter2 presenter;
    ConfirmDialogBuilder(LearningPresenter2 presenter) {
        super(1);
        this.presenter = presenter;
    }

    public final void build(MaterialDialog showDialog) {
        showDialog.negativeButton(R.string.no, null,
                new OnDisableClick(presenter));
        showDialog.positiveButton(R.string.ok, null,
                new OnConfirmClick(presenter));
    }

    @Override
    public Object invoke(Object t) {
        // An argument that is not a MaterialDialog throws ClassCastException; Unit is returned to
        // satisfy the Function1 contract.
        build((MaterialDialog) t);
        return Unit.INSTANCE;
    }
}
