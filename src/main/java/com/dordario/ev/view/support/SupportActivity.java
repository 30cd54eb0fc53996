/*
 * Container activity for the support screens. It hosts a fragment container, returns fixed values
 * for the navigation and back-press hooks, and owns an ActivityHost that its fragments fetch
 * through getTicketHelper. The host is built in the constructor around a WeakReference to this
 * activity. onCreate also passes the activity to it through attachActivity, after super.onCreate
 * has run.
 */
package com.dordario.ev.view.support;

import android.os.Bundle;

import androidx.fragment.app.FragmentContainerView;

import com.dordario.ev.view.base.BaseActivity;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import unnamed.DialogHelper2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.ActivityContainerBinding;
import unnamed.ActivityHost;
import unnamed.WeakActivityHost;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;

public final class SupportActivity extends BaseActivity<ActivityContainerBinding> implements DialogHelper2 {

    private final int layoutRes = 2131755023;

    private final boolean backButtonEnabled = true;

    private final boolean toolbarEnabled = true;

    /**
     * Reads the binding's fragmentContainer only on first access, not while the constructor runs.
     */
    private final Lazy fragmentContainer;

    private final BaseActivity selfActivity;

    /**
     * One host per activity instance. SupportFragmentNewTicket passes it to its presenter, which
     * calls setSessionId on it after a ticket is created.
     */
    private final ActivityHost ticketHelper;

    public SupportActivity() {
        final class ContainerViewProvider extends Lambda implements Function0 {
            ContainerViewProvider() {
                super(0);
            }

            @Override
            public final FragmentContainerView invoke() {
                return ((ActivityContainerBinding) SupportActivity.this.getBinding()).fragmentContainer;
            }
        }
        fragmentContainer = LazyKt.lazy(new ContainerViewProvider());
        selfActivity = this;
        ticketHelper = new WeakActivityHost(new WeakReference<>(this));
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

    public final ActivityHost getTicketHelper() {
        return ticketHelper;
    }

    @Override
    public ActivityContainerBinding createBinding() {
        ActivityContainerBinding binding = ActivityContainerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The host gets the activity here, after super.onCreate, in addition to the weak reference
        // it has held since construction.
        ticketHelper.attachActivity(this);
    }

    @Override
    public BaseActivity getActivityContext() {
        return this.selfActivity;
    }
}
