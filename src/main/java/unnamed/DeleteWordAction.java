/*
 * The positive-button action of ReviewPresenter's delete confirmation. When invoked with the
 * dialog, it asks the presenter's review view model to delete the current word.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DeleteWordAction extends Lambda implements Function1 {
    final ReviewPresenter presenter;

    DeleteWordAction(ReviewPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    public final void onConfirm(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ReviewViewModel viewModel = ReviewPresenter.getViewModelOf(presenter);
        // With no view model bound yet, confirming does nothing.
        if (viewModel != null) {
            viewModel.deleteCurrentWord();
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be the MaterialDialog the button belongs to, otherwise the cast
        // throws.
        onConfirm((MaterialDialog) obj);
        return Unit.INSTANCE;
    }
}
