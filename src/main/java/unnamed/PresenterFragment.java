package unnamed;

import androidx.viewbinding.ViewBinding;

import com.dordario.ev.view.base.BaseActivity;

/**
 * A BaseFragment that holds a presenter taken from its host (the unit screen's pages).
 */
public abstract class PresenterFragment<P, VB extends ViewBinding> extends BaseFragment<VB> {
    private P presenter;

    public final P getPresenter() {
        return presenter;
    }

    public final void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public final BaseActivity getHostActivity() {
        return getBaseActivity();
    }

    /** The navigation action of the page's search, or 0. */
    public int getLayoutId() {
        return 0;
    }
}
