/*
 * Shows the billing screen and forwards its lifecycle to a presenter. onCreate creates the
 * presenter with a weak reference to this fragment and initializes it, onViewCreated attaches the
 * activity, and onStart starts it. Activity results and back presses are passed on as well. The
 * presenter drives the UI back through the BillingView methods: it supplies the list adapter,
 * switches the action button between purchased and not-purchased text and colour, shows progress
 * and loading, navigates to reset or restore destinations and requests a confirmation dialog.
 */
package com.dordario.ev.view.billing.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.base.BaseActivity;

import java.lang.ref.WeakReference;

import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.BaseFragment;
import unnamed.BillingBinding;
import unnamed.BillingItemAdapter;
import unnamed.BillingPresenter;
import unnamed.BillingPresenterImpl;
import unnamed.BillingView;
import unnamed.ContextExtensionsKt;
import unnamed.DialogExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BillingFragment extends BaseFragment<BillingBinding> implements BillingView {
    /**
     * Assigned in onCreate, which the lifecycle runs before onViewCreated, onStart and any view
     * callback, so those use it without a null check.
     */
    private BillingPresenter presenter;

    @Override
    public BillingBinding inflateBinding(ViewGroup container) {
        return BillingBinding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new BillingPresenterImpl(new WeakReference<>(this));
        // initialize receives the activity before any view exists, and attachActivity passes it
        // again once the view has been created.
        presenter.initialize(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachActivity(getActivity());
        configureRecyclerView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded after the base handling, with the original request and result
        // codes.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setAdapter(BillingItemAdapter adapter) {
        getBinding().billingRecyclerView.setAdapter(adapter);
    }

    private void configureRecyclerView() {
        // Passing false tells the RecyclerView that its size may change with the adapter's
        // contents.
        getBinding().billingRecyclerView.setHasFixedSize(false);
    }

    @Override
    public void showPurchasedState() {
        // Text and colour are set together, but the colour is skipped when the fragment is
        // detached, so the previous colour stays.
        getBinding().actionButton.setText(2131952205);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            getBinding().actionButton.setTextColor(ContextExtensionsKt.getColorValue(activity, 2131099904));
        }
    }

    @Override
    public void showNotPurchasedState() {
        getBinding().actionButton.setText(2131952204);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            getBinding().actionButton.setTextColor(ContextExtensionsKt.getColorValue(activity, 2131099905));
        }
        TextView actionButton = getBinding().actionButton;
    }

    @Override
    public void showProgress() {
        // Progress is shown only when the host is a BaseActivity, so any other host, or a detached
        // fragment, makes this a no-op.
        BaseActivity baseActivity = getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
        if (baseActivity != null) {
            baseActivity.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        BaseActivity baseActivity = getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
        if (baseActivity != null) {
            baseActivity.hideProgress();
        }
    }

    @Override
    public void showBillingReset() {
        BaseActivity baseActivity = getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
        if (baseActivity != null) {
            // Static default-arguments form of navigate, in which only the destination id is
            // given.
            BaseActivity.navigate(baseActivity, 2131361874, null, 2, null);
        }
    }

    @Override
    public void showBillingRestore() {
        BaseActivity baseActivity = getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
        if (baseActivity != null) {
            BaseActivity.navigate(baseActivity, 2131361873, null, 2, null);
        }
    }

    @Override
    public void showLoading(boolean visible, int progressTextRes) {
        // Both visibility and text are updated on every call, so the caller passes a text resource
        // even when hiding the view.
        getBinding().loadingView.setLoading(visible);
        getBinding().loadingView.setProgressText(progressTextRes);
    }

    @Override
    public boolean onBackPressed() {
        // The presenter's answer decides whether BillingActivity stops the back press or falls
        // through to its default handling.
        return presenter.handleBackPress();
    }

    @Override
    public MaterialDialog showConfirmDialog() {
        // The action passed to the dialog helper refreshes the presenter whenever the dialog
        // invokes it.
        return DialogExtensionsKt.showFragmentConfirmDialog(this, new PresenterRefreshAction());
    }

    /**
     * Being an inner class rather than a static one, it reads the fragment's presenter field at
     * invocation time.
     */
    private final class PresenterRefreshAction extends Lambda implements Function0 {
        PresenterRefreshAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            presenter.refresh();
            return Unit.INSTANCE;
        }
    }
}
