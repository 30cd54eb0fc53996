/*
 * Shows the list of units as a fragment that hands its decisions to a UnitsPresenter and applies
 * the presenter's requests to the view. onCreate creates a UnitWordPresenter that holds this
 * fragment through a WeakReference; onViewCreated then passes it the arguments and the activity,
 * and onDestroy ends it. The presenter drives the fragment back through UnitsView calls that fill
 * the recycler, set the title, update the progress overlay, open a unit or open billing. The
 * toolbar menu and the back button are forwarded to the presenter as well.
 */
package com.dordario.ev.view.unit.units;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.dordario.ev.view.base.BaseActivity;

import java.lang.ref.WeakReference;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.FragmentUnitsBinding;
import unnamed.ImageUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import unnamed.UnitWordPresenter;
import unnamed.UnitsAdapter;
import unnamed.UnitsPresenter;
import unnamed.UnitsView;

public final class UnitsFragment extends BaseFragment<FragmentUnitsBinding> implements UnitsView {
    private UnitsPresenter presenter;
    /**
     * Menu resource id returned by getMenuId for the base fragment.
     */
    private final int menuId = 2131361902;
    /**
     * Always true, so isToolbarVisible always reports a visible toolbar.
     */
    private final boolean allowsMenuItems = true;

    @Override
    public boolean isToolbarVisible() {
        return this.allowsMenuItems;
    }

    @Override
    public FragmentUnitsBinding createBinding(ViewGroup viewGroup) {
        FragmentUnitsBinding binding = FragmentUnitsBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public int getMenuId() {
        return this.menuId;
    }

    @Override
    public boolean onBackPressed() {
        // With the progress overlay hidden, back keeps its normal behaviour; while it shows, back
        // cancels the running progress and is consumed.
        if (!((FragmentUnitsBinding) getBinding()).progressView.isShown()) {
            return super.onBackPressed();
        }
        UnitsPresenter unitsPresenter = this.presenter;
        if (unitsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            unitsPresenter = null;
        }
        unitsPresenter.cancelProgress();
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        // The weak reference lets the presenter outlive the fragment without keeping it alive.
        this.presenter = new UnitWordPresenter(new WeakReference<>(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UnitsPresenter unitsPresenter = this.presenter;
        if (unitsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            unitsPresenter = null;
        }
        unitsPresenter.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each presenter access throws if onCreate has not run yet, since the field is set only
        // there.
        UnitsPresenter unitsPresenter = this.presenter;
        if (unitsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            unitsPresenter = null;
        }
        // Arguments are handed over before the activity is bound.
        unitsPresenter.handleArguments(getArguments());
        UnitsPresenter unitsPresenter2 = this.presenter;
        if (unitsPresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            unitsPresenter2 = null;
        }
        unitsPresenter2.bindActivity(getActivity());
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "<this>");
        toolbar.inflateMenu(2131623944);
        // The icon is set only when the item exists; with no activity attached it is set to null.
        MenuItem findItem = toolbar.getMenu().findItem(2131362525);
        if (findItem != null) {
            FragmentActivity activity = getActivity();
            findItem.setIcon(activity != null ? ImageUtilsKt.searchIcon$default(activity, 0, 1, null) : null);
        }
    }

    @Override
    public boolean onToolbarItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        UnitsPresenter unitsPresenter = this.presenter;
        if (unitsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            unitsPresenter = null;
        }
        return unitsPresenter.onMenuItemSelected(menuItem);
    }

    @Override
    public void openUnit(int i, int i2, int i3) {
        try {
            // Mask 8 applies only the showContent default, so the unit opens with the given ids
            // and showContent false.
            NavDirections directions = UnitsNavigation.Factory.create$default(UnitsNavigation.factory, i, i2, i3, false, 8, null);
            BaseActivity activity = getBaseActivity();
            // With no activity or no nav controller the request is silently dropped.
            if (activity != null) {
                NavController navController = activity.getNavController();
                if (navController != null) {
                    navController.navigate(directions);
                }
            }
        } catch (Exception e) {
            // Navigation failures are logged and swallowed, so a bad navigation never crashes the
            // fragment.
            AppUtils.logErrorDefault$default(e, false, false, 2, null);
        }
    }

    @Override
    public void setProgress(int i, boolean z) {
        ((FragmentUnitsBinding) getBinding()).progressView.updateProgress(i, z);
    }

    @Override
    public void setAdapter(UnitsAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        ((FragmentUnitsBinding) getBinding()).content.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showProgress(boolean z, int i) {
        ((FragmentUnitsBinding) getBinding()).progressView.setVisibleWithoutProgress(z);
        // -1 means keep the current progress text; any other value replaces it.
        if (i != -1) {
            ((FragmentUnitsBinding) getBinding()).progressView.setProgressText(i);
        }
    }

    @Override
    public void showLoading(boolean z, int i) {
        ((FragmentUnitsBinding) getBinding()).progressView.setLoading(z);
        // Same rule as showProgress: -1 leaves the progress text as it is.
        if (i != -1) {
            ((FragmentUnitsBinding) getBinding()).progressView.setProgressText(i);
        }
    }

    @Override
    public void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ((FragmentUnitsBinding) getBinding()).toolbarLayout.toolbar.setTitle(title);
    }

    @Override
    public void openBilling() {
        BaseActivity activity = getBaseActivity();
        // Does nothing when the fragment has no base activity.
        if (activity != null) {
            activity.openToBuyClicked();
        }
    }
}
