package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;
import com.dordario.ev.view.base.BaseActivity;
import com.mikepenz.iconics.typeface.IIcon;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the app's screens that live inside a BaseActivity. It inflates the view binding,
 * optionally installs the fragment's own toolbar, and forwards the DialogHelper2 calls of its
 * presenters to the host activity (they do nothing while the fragment is not attached to one).
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements DialogHelper2 {

    private VB binding;

    /**
     * Makes the binding for this screen. Subclasses override either this or createBinding (the
     * code names it both ways); the default hands over to createBinding.
     */
    public VB inflateBinding(ViewGroup parent) {
        return createBinding(parent);
    }

    /** See inflateBinding. */
    public VB createBinding(ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " makes no view binding");
    }

    /** The binding of the current (or last) view; null before onCreateView. */
    public final VB getBinding() {
        return binding;
    }

    /** Same as getBinding. */
    public final VB getViewBinding() {
        return binding;
    }

    /** Id of a child container (e.g. a nested NavHostFragment) in this screen's layout, or 0. */
    public int getContainerId() {
        return 0;
    }

    /** Id of the bottom-bar item that belongs to this screen, or 0. */
    public int getMenuResId() {
        return 0;
    }

    /** True when the layout has its own R.id.toolbar that should become the action bar. */
    public boolean hasToolbar() {
        return false;
    }

    /** The host activity when it is a BaseActivity, otherwise null. */
    public final BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    /**
     * The fragment shown in the container getContainerId(): when that is a nav host, its current
     * destination. Null when there is none.
     */
    public final Fragment getCurrentChildFragment() {
        if (getContainerId() == 0 || !isAdded()) {
            return null;
        }
        Fragment container = getChildFragmentManager().findFragmentById(getContainerId());
        if (container == null) {
            return null;
        }
        Fragment primary = container.getChildFragmentManager().getPrimaryNavigationFragment();
        if (primary != null) {
            return primary;
        }
        List<Fragment> children = container.getChildFragmentManager().getFragments();
        return children.isEmpty() ? container : children.get(0);
    }

    /** NavController of the nav host in getContainerId(), or null when there is none. */
    public final NavController getNavController() {
        if (getContainerId() == 0 || !isAdded()) {
            return null;
        }
        Fragment container = getChildFragmentManager().findFragmentById(getContainerId());
        return container instanceof NavHostFragment ? ((NavHostFragment) container).getNavController() : null;
    }

    /**
     * Puts start and end drawables (at their own size) on textView; bit 1 of mask means end was
     * left out (null).
     */
    public static void setTextViewDrawables(BaseFragment fragment, TextView textView, Drawable start, Drawable end, int mask, Object marker) {
        if ((mask & 2) != 0) {
            end = null;
        }
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, end, null);
    }

    /** setTextViewDrawables under the name AboutFragment calls it by. */
    public static void setTextViewIcons(BaseFragment fragment, TextView textView, Drawable start, Drawable end, int mask, Object marker) {
        setTextViewDrawables(fragment, textView, start, end, mask, marker);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (hasToolbar()) {
            BaseActivity activity = getBaseActivity();
            View toolbar = view.findViewById(R.id.toolbar);
            if (activity != null && toolbar instanceof Toolbar) {
                activity.setSupportActionBar((Toolbar) toolbar);
            }
        }
        View toolbarView = view.findViewById(R.id.toolbar);
        if (isToolbarVisible() && toolbarView instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) toolbarView;
            // getMenuResId() may hold another kind of id (a search action): only a menu is inflated.
            if ((getMenuResId() >>> 16) == 0x7f0e) {
                toolbar.inflateMenu(getMenuResId());
            } else if ((getLayoutRes() >>> 16) == 0x7f0e) {
                toolbar.inflateMenu(getLayoutRes());
            } else if (getShowBackButton() && (getMenuId() >>> 16) == 0x7f0e) {
                toolbar.inflateMenu(getMenuId());
            }
            setupToolbar(toolbar);
            toolbar.setOnMenuItemClickListener(item -> {
                if (onToolbarMenuItemSelected(item)) {
                    return true;
                }
                if (item.getItemId() == R.id.menu_search) {
                    openSearch(null);
                    return true;
                }
                return false;
            });
            toolbar.setNavigationOnClickListener(v -> {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            });
        }
    }

    /**
     * True when the layout's own R.id.toolbar gets this screen's menu (getMenuResId() or
     * getLayoutRes(), whichever is a menu) and clicks.
     */
    public boolean isToolbarVisible() {
        return shouldShowToolbar();
    }

    /** Same as isToolbarVisible (the code names it both ways). */
    public boolean shouldShowToolbar() {
        return getShowBackButton();
    }

    /** True for a screen whose own toolbar (with a back arrow) gets its menu getMenuId() (AboutFragment). */
    public boolean getShowBackButton() {
        return false;
    }

    /** The toolbar menu of a screen with getShowBackButton(). */
    public int getMenuId() {
        return 0;
    }

    /** Some screens give their toolbar menu here (and a search action id in getMenuResId()). */
    public int getLayoutRes() {
        return 0;
    }

    /** Called once the screen's toolbar has its menu. */
    public void setupToolbar(Toolbar toolbar) {
        applyToolbar(toolbar);
    }

    /** Same as setupToolbar (the code names it both ways). */
    public void applyToolbar(Toolbar toolbar) {
    }

    /** Same as addMenuItem. */
    public final void configureToolbar(Toolbar toolbar, int itemId, IIcon icon) {
        addMenuItem(toolbar, itemId, icon);
    }

    /** A click on the screen's toolbar menu; true when handled. */
    public boolean onToolbarMenuItemSelected(MenuItem item) {
        return onToolbarItemSelected(item);
    }

    /** Same as onToolbarMenuItemSelected (the code names it both ways). */
    public boolean onToolbarItemSelected(MenuItem item) {
        return onMenuItemSelected(item);
    }

    /** Same as onToolbarMenuItemSelected (the code names it three ways). */
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    /** Sets icon, sized like the other toolbar icons, on the toolbar's item itemId, when there is one. */
    public final void addMenuItem(Toolbar toolbar, int itemId, IIcon icon) {
        MenuItem item = toolbar.getMenu().findItem(itemId);
        if (item != null && getContext() != null) {
            item.setIcon(ImageUtilsKt.iconWithDefaultStyle(getContext(), icon));
        }
    }

    /**
     * The binding is kept after the view is destroyed (a screen left for another one in the back
     * stack): presenters' late callbacks land on the old views instead of failing, and
     * onCreateView makes a new binding when the screen comes back.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called by the host activity on a back press when it lets fragments handle it. True means
     * the press is consumed here.
     */
    public boolean handleBackPressed() {
        return onBackPressed();
    }

    /** Called when neither the screen nor its pages consumed a back press. */
    public void onBackPressedFallback() {
    }

    /** Overridden by screens that consume back presses; false lets the activity go back. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void openSearch(String query) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.openSearch(query);
        }
    }

    @Override
    public void openPreferences() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.openPreferences();
        }
    }

    @Override
    public void openHelp() {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.openHelp();
        }
    }

    @Override
    public void showInfo(int code, String defaultMsg) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.showInfo(code, defaultMsg);
        }
    }

    @Override
    public void showWarning(int code, String defaultMsg) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.showWarning(code, defaultMsg);
        }
    }

    @Override
    public void showAlert(int code, String defaultMsg) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.showAlert(code, defaultMsg);
        }
    }

    @Override
    public void showError(int code, String defaultMsg) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.showError(code, defaultMsg);
        }
    }

    @Override
    public void showResourceMessage(Integer code, int resId, Function1<Object, Unit> onClick) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.showResourceMessage(code, resId, onClick);
        }
    }
}
