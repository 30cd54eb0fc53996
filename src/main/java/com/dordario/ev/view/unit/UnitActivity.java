/*
 * Hosts a unit's word screens inside a navigation graph and hands lifecycle events and the word
 * callback to a PlayerHostRef presenter. The constructor fixes the graph id and the behaviour
 * flags. onCreate passes the launch intent to the presenter and then registers this activity, and
 * onDestroy unregisters it. The start, pause, stop and exit events are forwarded to the presenter
 * so that it can follow the activity's state.
 */
package com.dordario.ev.view.unit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.unit.fragment.word.base.WordParentActivity;

import java.lang.ref.WeakReference;

import unnamed.ActivityUnitBinding;
import unnamed.AppUtils;
import unnamed.PlayerHostRef;
import unnamed.PlayerHostRefImpl;
import unnamed.UnitHost;
import unnamed.WordHost;

public final class UnitActivity extends WordParentActivity<ActivityUnitBinding> implements UnitHost {
    /**
     * toolbarEnabled and backNavigationEnabled are never assigned here, so both getters report
     * false.
     */
    private boolean toolbarEnabled;
    private boolean backNavigationEnabled;
    private final int startDestinationId;
    private final boolean usesNavHost;
    private final BaseActivity activityContext;
    private final boolean handlesBackPress;
    private final boolean handlesActivityResult;
    private final PlayerHostRef presenter;

    public UnitActivity() {
        // Returned by getNavGraphId and loaded by navigateToStartDestination.
        startDestinationId = 2131755024;
        usesNavHost = true;
        activityContext = this;
        handlesBackPress = true;
        handlesActivityResult = true;
        // The presenter gets only a weak reference, so it does not keep the activity alive.
        presenter = new PlayerHostRefImpl(new WeakReference<>(this));
    }
    
    @Override
    public boolean getUsesNavHost() {
        return usesNavHost;
    }
    
    @Override
    public boolean getToolbarEnabled() {
        return toolbarEnabled;
    }
    
    @Override
    public boolean getHandlesBackPress() {
        return handlesBackPress;
    }

    // Pops back to the destination and opens it again as single top.
    @Override
    public void replaceDestination(int actionId, Bundle args) {
        // With single top, if the popped-to destination is already on top, navigating to it reuses
        // it instead of stacking a duplicate.
        NavOptions navOptions = new NavOptions.Builder().setLaunchSingleTop(true).build();
        try {
            NavController navController = getNavController();
            if (navController != null) {
                // Pops entries until the destination with this id is on top, keeping that
                // destination itself.
                navController.popBackStack(actionId, false);
            }
            NavController currentNavController = getNavController();
            if (currentNavController != null) {
                currentNavController.navigate(actionId, args, navOptions);
            }
        } catch (Exception e) {
            // Any navigation failure, such as an id missing from the graph or back stack, is
            // logged instead of crashing the activity.
            AppUtils.logError$default(e, true, false, 2, null);
        }
    }
    
    @Override
    public boolean getHandlesActivityResult() {
        return handlesActivityResult;
    }
    
    @Override
    public int getNavGraphId() {
        return startDestinationId;
    }
    
    @Override
    public boolean getBackNavigationEnabled() {
        return backNavigationEnabled;
    }
    
    @Override
    public void exitWithAnimation() {
        // The presenter is told first, before the superclass starts the exit.
        presenter.onExit();
        super.exitWithAnimation();
    }

    // Sets the navigation graph, passing the intent extras as start arguments.
    @Override
    public void navigateToStartDestination() {
        NavController navController = getNavController();
        if (navController != null) {
            // Passes the launch intent's extras, which may be null, as the start destination's
            // arguments.
            navController.setGraph(getNavGraphId(), getIntent().getExtras());
        }
    }
    
    @Override
    public WordHost getWordCallback() {
        return presenter.getWordHost();
    }
    
    public final PlayerHostRef getPresenter() {
        return presenter;
    }
    
    @Override
    public ActivityUnitBinding createBinding() {
        return ActivityUnitBinding.inflate(getLayoutInflater());
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The intent is handled before registering, so the presenter already has its input by the
        // time this activity is registered.
        presenter.handleIntent(intent);
        presenter.register(this);
    }
    
    @Override
    protected void onDestroy() {
        // Undoes the register call from onCreate before the activity is torn down.
        presenter.unregister(this);
        super.onDestroy();
    }
    
    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        Context applicationContext = getApplicationContext();
        // The application context is passed rather than the activity, so anything the presenter
        // keeps outlives this screen without holding it.
        presenter.onStart(applicationContext);
    }
    
    @Override
    protected void onStop() {
        Context applicationContext = getApplicationContext();
        presenter.onStop(applicationContext);
        super.onStop();
    }

    @Override
    public BaseActivity getActivityContext() {
        return activityContext;
    }
}
