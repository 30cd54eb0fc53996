/*
 * Hosts the billing screens on BaseActivity, supplying its binding and fixed configuration values.
 * The back press goes to the visible fragment first, so that fragment can consume it. The home
 * toolbar item is reported as unhandled without reaching the superclass.
 */
package com.dordario.ev.view.billing;

import android.view.MenuItem;

import com.dordario.ev.view.base.BaseActivity;

import unnamed.ActivityBillingBinding;
import unnamed.AppUtils;
import unnamed.BaseFragment;

public final class BillingActivity extends BaseActivity<ActivityBillingBinding> {
    private final int layoutId;
    private final boolean hasHomeButton;
    private final boolean hasBackNavigation;

    public BillingActivity() {
        // This fixed value is what getNavGraphId returns.
        layoutId = 2131755010;
        hasHomeButton = true;
        hasBackNavigation = true;
    }

    @Override
    public boolean getUsesNavHost() {
        // Answers getUsesNavHost with the hasHomeButton flag, which is always true.
        return hasHomeButton;
    }

    @Override
    public boolean getBackNavigationEnabled() {
        return hasBackNavigation;
    }

    @Override
    public int getNavGraphId() {
        return layoutId;
    }

    @Override
    public ActivityBillingBinding createBinding() {
        return ActivityBillingBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false for the home item bypasses the superclass handling of that item
        // entirely.
        if (item.getItemId() == android.R.id.home) {
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            // Any exception while finding or asking the fragment is logged, and the default back
            // handling still runs afterwards.
            BaseFragment visibleFragment = findVisibleFragment();
            // The visible fragment may consume the back press itself
            if (visibleFragment != null && visibleFragment.onBackPressed()) {
                return;
            }
        } catch (Exception e) {
            AppUtils.logErrorDefault(e, true, false, 2, null);
        }
        super.onBackPressed();
    }
}
