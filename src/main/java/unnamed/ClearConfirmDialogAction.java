/*
 * Dialog-button callback that ignores the MaterialDialog it receives and tells the presenter to
 * clear every flashcard through onConfirmClear, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.afollestad.materialdialogs.MaterialDialog;

final class ClearConfirmDialogAction extends Lambda implements Function1 {
    final FlashcardListPresenter this$0;

    ClearConfirmDialogAction(FlashcardListPresenter $tmp0) {
        super(1);
        this.this$0 = $tmp0;
    }

    public Object invoke(Object p1) {
        invokeTyped((MaterialDialog) p1);
        return Unit.INSTANCE;
    }

    public final void invokeTyped(MaterialDialog it) {
        // Reached only from the positive button that showClearDialog sets up, so clearing happens
        // after the user confirms.
        FlashcardListPresenter.onConfirmClear(this.this$0);
    }
}
