/*
 * Kotlin function object of arity 1 that is handed to the review dialog. invoke casts its argument
 * to FlashcardDataModel, skips null, shows any other card through the presenter and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SelectedFlashcardListener extends Lambda implements Function1 {
    final FlashcardReviewPresenter presenter;

    SelectedFlashcardListener(FlashcardReviewPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    public final void onFlashcardSelected(FlashcardDataModel it) {
        if (null != it) {
            FlashcardReviewPresenter.showCardOf(presenter, it);
        }
    }

    @Override
    public Object invoke(Object value) {
        onFlashcardSelected((FlashcardDataModel) value);
        return Unit.INSTANCE;
    }
}
