/*
 * Deferred action that opens the create-flashcard dialog with a given text as the question; the
 * presenter runs it through its card-limit check, so the dialog only opens if another card is
 * allowed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CreateFlashcardAction extends Lambda implements Function0 {
    final String $text;
    final FlashcardListPresenter this$0;

    CreateFlashcardAction(String $text, FlashcardListPresenter $tmp0) {
        super(0);
        this.$text = $text;
        this.this$0 = $tmp0;
    }

    public Object invoke() {
        invokeTyped();
        return Unit.INSTANCE;
    }

    public final void invokeTyped() {
        // The id starts at -1; saveFlashcard replaces it with the row id the database returns.
        FlashcardDataModel item = new FlashcardDataModel(-1L, null, null, null);
        item.setQuestion(this.$text);
        // false opens the dialog in create mode rather than edit mode.
        FlashcardListPresenter.showFlashcardDialogOf(this.this$0, false, item);
    }
}
