/*
 * Rx consumer for the word-list load. It stores the loaded list on the presenter and then runs the
 * given callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class WordListCallback implements io.reactivex.rxjava3.functions.Consumer {
    final Function0 callback;
    final WordContentPresenter presenter;

    public WordListCallback(Function0 callback, WordContentPresenter presenter) {
        this.callback = callback;
        this.presenter = presenter;
    }

    public final void onResult(EncryptedBody body) {
        List wordResults = (List) (body != null ? body.getValue() : null);
        // A null body or a null value keeps the presenter's current list. The callback still runs,
        // so the refresh still happens.
        if (wordResults != null) {
            WordContentPresenter.setWords(presenter, wordResults);
        }

        callback.invoke();
    }

    @Override
    public void accept(Object result) {
        this.onResult((EncryptedBody) result);
    }
}
