/*
 * Adds network checking, a loading state and request cancellation to the activity-bound presenter.
 * setLoading keeps the view's loading display and the pending flag in step. cancelIfPending reads
 * that flag, and suspend clears it after cancelling requests by errorCode.
 */
package unnamed;

import android.content.Context;

import com.dordario.ev.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkAwarePresenter extends ActivityBoundPresenter implements Suspendable {
    private boolean pending;
    /**
     * Passed to cancelRequests by suspend; it stays -1 unless a subclass calls setErrorCode.
     */
    private int errorCode = -1;

    /**
     * Returns true when there is no connection, after showing the connect-failed message if the
     * view still exists. It returns false when connected, so callers should stop on true.
     */
    protected final boolean checkNetwork(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        if (ContextExtensionsKt.hasNetworkConnection(context)) {
            return false;
        }
        DisplayListener displayListener = (DisplayListener) getPresenter();
        if (displayListener != null) {
            DialogHelper2.DialogPresets.show(displayListener, R.string.connect_failed, null, 2, null);
        }
        return true;
    }

    protected final void setErrorCode(int i) {
        this.errorCode = i;
    }

    protected final void setLoading(boolean loading) {
        DisplayListener displayListener = (DisplayListener) getPresenter();
        if (displayListener != null) {
            displayListener.setLoading(loading);
        }
        this.pending = loading;
    }

    @Override // unnamed.Suspendable
    public boolean cancelIfPending() {
        if (!this.pending) {
            return false;
        }
        DisplayListener displayListener = (DisplayListener) getPresenter();
        if (displayListener != null) {
            displayListener.onRetry();
        }
        return true;
    }

    @Override // unnamed.Suspendable
    public void suspend() {
        TicketApiClient.factory.getInstance().cancelRequests(this.errorCode);
        setLoading(false);
    }
}
