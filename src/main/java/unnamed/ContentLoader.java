/*
 * Callable that runs on the io scheduler, reads the entry for the presenter's current start and
 * end range from WordDatabase, and wraps it with AppUtils.wrapEncryptedBody for the presenter's
 * subscriber.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ContentLoader implements Callable {
    final Context context;
    final WordContentPresenter presenter;

    public ContentLoader(Context context, WordContentPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public final EncryptedBody call() {
        return AppUtils.wrapEncryptedBody(WordDatabase.companion
                .getReading(context, WordContentPresenter.getRangeStart(presenter), WordContentPresenter.getRangeEnd(presenter)));
    }
}
