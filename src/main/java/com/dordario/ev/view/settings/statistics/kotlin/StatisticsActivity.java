/*
 * Shell activity that hosts a single fragment container from ActivityContainerBinding and answers
 * the BaseActivity configuration hooks with fixed values. getUsesNavHost and getHandlesBackPress
 * both return true, and getNavGraphId returns a constant resource id.
 */
package com.dordario.ev.view.settings.statistics.kotlin;

import androidx.fragment.app.FragmentContainerView;

import com.dordario.ev.view.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ActivityContainerBinding;
import kotlin.jvm.internal.Lambda;

public final class StatisticsActivity extends BaseActivity<ActivityContainerBinding> {

    private final int layoutRes = 2131755022;

    private final boolean backButtonEnabled = true;

    private final boolean toolbarEnabled = true;

    /**
     * Lazy holder whose first read calls getBinding() and returns its fragmentContainer view, so
     * the constructor only builds the lambda and does not touch the binding.
     */
    private final Lazy fragmentContainer;

    private final BaseActivity selfActivity;

    public StatisticsActivity() {
        final class ContainerViewProvider extends Lambda implements Function0 {
            ContainerViewProvider() {
                super(0);
            }

            @Override
            public final FragmentContainerView invoke() {
                return ((ActivityContainerBinding) StatisticsActivity.this.getBinding()).fragmentContainer;
            }
        }
        fragmentContainer = LazyKt.lazy(new ContainerViewProvider());
        selfActivity = this;
    }

    @Override
    public boolean getUsesNavHost() {
        return toolbarEnabled;
    }

    @Override
    public boolean getHandlesBackPress() {
        return backButtonEnabled;
    }

    @Override
    public int getNavGraphId() {
        return layoutRes;
    }

    @Override
    public ActivityContainerBinding createBinding() {
        // A new binding is inflated on every call, with no parent view.
        ActivityContainerBinding binding = ActivityContainerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public BaseActivity getActivityContext() {
        // This is the instance captured in the constructor, so it is this activity itself.
        return this.selfActivity;
    }
}
