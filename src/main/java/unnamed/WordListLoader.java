/*
 * Callable that runs on the io scheduler and calls getUnitColumn with the presenter's current
 * range and the fixed argument 3. It wraps the result for WordListCallback.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class WordListLoader implements Callable {
    final Context context;
    final WordContentPresenter presenter;

    public WordListLoader(Context context, WordContentPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public final EncryptedBody call() {
        return AppUtils.wrapEncryptedBody(WordDatabase.companion
                .getUnitColumn(context, WordContentPresenter.getRangeStart(presenter), WordContentPresenter.getRangeEnd(presenter), 3));
    }
}
