/*
 * Hosts the settings content. createBinding inflates a layout whose fragment container holds the
 * settings fragments, and the base activity reads the getters, all fixed values, to decide on nav
 * host, bottom bar, toolbar and graph id. Permission results pass straight to the base class after
 * the Kotlin null checks.
 */
package com.dordario.ev.view.settings;

import androidx.fragment.app.FragmentContainerView;

import com.dordario.ev.view.base.BaseActivity;

import unnamed.ActivityPreferencesBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class PreferencesActivity extends BaseActivity<ActivityPreferencesBinding> {

    private boolean navHostEnabled;
    private final int titleResId = 2131755017;
    private final boolean navigationUp = true;
    private final boolean backEnabled = true;
    /**
     * Kotlin Lazy runs the provider once, on first read, and caches the container from then on.
     * The read therefore needs getBinding to already return the inflated binding.
     */
    private final Lazy containerView = LazyKt.lazy(new ContainerViewProvider());

    // Lazily resolves the fragment container from the binding
    private final class ContainerViewProvider extends Lambda implements Function0 {
        ContainerViewProvider() {
            super(0);
        }

        @Override
        public final FragmentContainerView invoke() {
            return ((ActivityPreferencesBinding) PreferencesActivity.this.getBinding()).fragmentContainer;
        }
    }

    /**
     * Reports true, taken from backEnabled. The bottom bar getter below reports false, since
     * navHostEnabled is never assigned in this class.
     */
    @Override
    public boolean getUsesNavHost() {
        return this.backEnabled;
    }

    @Override
    public boolean getBottomBarEnabled() {
        return this.navHostEnabled;
    }

    @Override
    public boolean getToolbarEnabled() {
        return this.navigationUp;
    }

    @Override
    public int getNavGraphId() {
        return this.titleResId;
    }

    @Override
    public ActivityPreferencesBinding createBinding() {
        ActivityPreferencesBinding inflate = ActivityPreferencesBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public BaseActivity getActivityContext() {
        return this;
    }
}
