package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * A BaseFragment with a presenter that sends requests (the support screens). A back press while a
 * request runs is taken by the presenter, which then asks the screen to retry (onRetry): the
 * request is cancelled, and the next back press leaves.
 */
public abstract class BaseMvpFragment<P extends Suspendable, VB extends ViewBinding> extends BaseFragment<VB> implements DisplayListener {

    public abstract P getPresenter();

    @Override
    public boolean onBackPressed() {
        P presenter = getPresenter();
        return presenter != null && presenter.cancelIfPending();
    }

    @Override
    public void onRetry() {
        getPresenter().suspend();
    }
}
