/*
 * Base fragment for screens built on ToolbarLayoutBinding, whose toolbar, two count buttons and
 * search action are driven by a presenter from getPresenter; a null presenter is skipped.
 * onViewCreated sets the back arrow, hands the activity to the presenter and wires the buttons, so
 * the binding must already exist by then. Menu selections go to the presenter first, then to
 * search navigation, then to the activity. The FeatureViewModel is fetched lazily from the
 * activity's store, so it is shared with that activity.
 */
package unnamed;

import kotlin.Lazy;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import com.dordario.ev.R;
import com.mikepenz.iconics.typeface.IIcon;
import kotlin.LazyKt;

public abstract class ToolbarFragment<P extends ToolbarMenuView> extends BaseFragment<ToolbarLayoutBinding> implements ToolbarHost {

    private final boolean showFab;
    private final boolean showToolbar;
    private final int containerId;
    private final Lazy viewModel;
    private final int layoutRes;
    private boolean pendingChanges;

    /**
     * The fragment must be attached when this is first called, because the store and factory come
     * from requireActivity.
     */
    protected final FeatureViewModel getViewModel() {
        return (FeatureViewModel) this.viewModel.getValue();
    }

    public ToolbarFragment() {
        this.showToolbar = true;
        this.layoutRes = R.menu.review_word_menu;
        this.showFab = true;
        this.containerId = R.id.arv_list_root;
        // Lazy, so nothing touches the activity during construction, before the fragment is
        // attached.
        this.viewModel = LazyKt.lazy(() -> new ViewModelProvider(new ViewModelStoreProvider(this).invoke(), new ViewModelFactoryProvider(this).invoke()).get(FeatureViewModel.class));
    }

    public abstract ToolbarMenuView getPresenter();

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        ToolbarMenuView presenter = this.getPresenter();
        // Short-circuits: when the presenter handles the item, openSearch is not called.
        return presenter != null && presenter.onMenuItemSelected(menuItem) ||

                openSearch(menuItem);
    }

    private final void bindClickListeners() {
        ToolbarFragment _this = this;
        ((ToolbarLayoutBinding) this.getBinding()).primaryButton.setOnClickListener(view -> onPrimaryClick(_this, view));
        ((ToolbarLayoutBinding) this.getBinding()).secondaryButton.setOnClickListener(view -> onSecondaryClick(_this, view));
    }

    /**
     * The primary button asks the presenter to set up its menu, and the secondary button asks it
     * to clear the menu.
     */
    private static void onPrimaryClick(ToolbarFragment _this, View view) {
        ToolbarMenuView presenter = _this.getPresenter();
        if (presenter != null) {
            presenter.setupMenu();
        }
    }

    private static void onSecondaryClick(ToolbarFragment _this, View view) {
        ToolbarMenuView presenter = _this.getPresenter();
        if (presenter != null) {
            presenter.clearMenu();
        }
    }

    @Override
    public boolean shouldShowFab() {
        return this.showFab;
    }

    @Override
    public boolean shouldShowToolbar() {
        return this.showToolbar;
    }

    @Override
    public int getContainerId() {
        return this.containerId;
    }

    @Override
    public void applyToolbar(final Toolbar toolbar) {
        // Lets the presenter take over a toolbar supplied by the host.
        ToolbarMenuView presenter = this.getPresenter();
        if (null != presenter) {
            presenter.attachToolbar(toolbar);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar, int titleRes, IIcon icon) {
        // A null toolbar falls back to the one in this fragment's own layout.
        if (toolbar == null) {
            toolbar = ((ToolbarLayoutBinding) this.getBinding()).toolbarLayout.toolbar;
        }

        configureToolbar(toolbar, titleRes, icon);
    }

    @Override
    public void finishActivity() {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Uses the toolbar view's flag, which keeps the screen on only while that view's window is
     * visible.
     */
    @Override
    public void setKeepScreenOn(boolean keepOn) {
        ((ToolbarLayoutBinding) this.getBinding()).toolbarLayout.toolbar.setKeepScreenOn(keepOn);
    }

    @Override
    public void setOrientation(int orientation) {
        Activity activity = this.getActivity();
        // The orientation request is dropped when the fragment has no activity.
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }

    }

    @Override
    public void setPrimaryText(int number) {
        ToolbarLayoutBinding binding = (ToolbarLayoutBinding) this.getBinding();
        // The count is shown as plain decimal text; for example, 12 becomes "12".
        binding.primaryCount.setText((CharSequence) String.valueOf(number));
    }

    @Override
    public void setSecondaryText(int number) {
        ToolbarLayoutBinding binding = (ToolbarLayoutBinding) this.getBinding();

        binding.secondaryCount.setText((CharSequence) String.valueOf(number));

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initToolbar();
        ToolbarMenuView presenter = this.getPresenter();
        if (presenter != null) {
            presenter.attachActivity(this.getActivity());
        }
        bindClickListeners();
    }

    @Override
    public ToolbarLayoutBinding createBinding(ViewGroup container) {
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        ToolbarLayoutBinding binding = ToolbarLayoutBinding.inflate(this.getLayoutInflater(), container, false);
        return binding;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public boolean hasPendingChanges() {
        return this.pendingChanges;
    }

    /** The Up arrow (BaseFragment gives the toolbar its menu and sends Up to the back press). */
    private void initToolbar() {
        Toolbar toolbar = ((ToolbarLayoutBinding) this.getBinding()).toolbarLayout.toolbar;
        toolbar.setNavigationIcon(ImageUtilsKt.backArrowIcon$default(requireContext(), 0, 1, null));
    }

    /** The search item opens the search graph through this screen's search action. */
    private boolean openSearch(MenuItem menuItem) {
        // Any other item goes to the activity; with no activity, false marks it unhandled.
        if (menuItem.getItemId() != R.id.menu_search) {
            Activity activity = this.getActivity();
            return activity != null && activity.onOptionsItemSelected(menuItem);
        }
        try {
            // A navigation failure, such as a missing NavController or an unknown action id, shows
            // an error toast instead of propagating, and the item still counts as handled.
            NavHostFragment.findNavController(this).navigate(getLayoutResId());
        } catch (Exception e) {
            showNavigationError();
        }
        return true;
    }

    /** The id of the action that opens search from this screen. */
    public int getLayoutResId() {
        return getMenuResId();
    }

    // The names the presenters' view interfaces use for the calls above.
    public void setMenuIcon(Toolbar toolbar, int itemId, IIcon icon) {
        // Both icon setters forward unchanged to setupToolbar, so a null toolbar falls back in the
        // same way.
        setupToolbar(toolbar, itemId, icon);
    }

    public void setIcon(Toolbar toolbar, int itemId, IIcon icon) {
        setupToolbar(toolbar, itemId, icon);
    }

    public void setScreenOrientation(int orientation) {
        setOrientation(orientation);
    }

    public void search(String query) {
        openSearch(query);
    }

    public void showNavigationError() {
        ToastUtilsKt.showErrorToastRes(getContext(), R.string.review_navigation_error);
    }
}
