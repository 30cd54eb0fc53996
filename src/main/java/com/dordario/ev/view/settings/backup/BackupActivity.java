/*
 * Hosts the backup screens and reuses the preferences layout binding. createBinding inflates that
 * binding, and the base activity reads the getters to configure itself. Unlike the preferences
 * host, it overrides neither the toolbar getter nor the permission callback, so the base class
 * behaviour applies to both.
 */
package com.dordario.ev.view.settings.backup;

import androidx.fragment.app.FragmentContainerView;

import com.dordario.ev.view.base.BaseActivity;

import unnamed.ActivityPreferencesBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class BackupActivity extends BaseActivity<ActivityPreferencesBinding> {

    private boolean navHostEnabled;
    private final int titleResId = 2131755009;
    private final boolean backEnabled = true;
    /**
     * Computed once, on first read, from the binding's fragment container and cached after that.
     */
    private final Lazy containerView = LazyKt.lazy(new ContainerViewProvider());

    // Lazily resolves the fragment container from the binding
    private final class ContainerViewProvider extends Lambda implements Function0 {
        ContainerViewProvider() {
            super(0);
        }

        @Override
        public final FragmentContainerView invoke() {
            return ((ActivityPreferencesBinding) BackupActivity.this.getBinding()).fragmentContainer;
        }
    }

    /**
     * True here and false for the bottom bar, as navHostEnabled keeps its default.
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
    public int getNavGraphId() {
        return this.titleResId;
    }

    @Override
    public ActivityPreferencesBinding createBinding() {
        ActivityPreferencesBinding inflate = ActivityPreferencesBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
