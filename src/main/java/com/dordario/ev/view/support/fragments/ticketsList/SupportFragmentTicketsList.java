/*
 * Lists the user's support tickets, with pull-to-refresh, an add button and an empty state.
 * onCreate builds the presenter from a weak reference to the fragment and, if present, the
 * SupportActivity ticket helper. onViewCreated then wires the views to that presenter. The
 * presenter drives the view through SupportTicketsListView: it sets the adapter, toggles the
 * refresh spinner and the empty state, and asks for navigation. Every view setup reads the
 * presenter, so it must keep running after onCreate.
 */
package com.dordario.ev.view.support.fragments.ticketsList;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.support.SupportActivity;
import com.dordario.ev.view.widgets.EmptyView;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import java.lang.ref.WeakReference;

import unnamed.ActivityHost;
import unnamed.BaseFragment;
import unnamed.FragmentSupportTicketsListBinding;
import com.mikepenz.iconics.IconicsDrawable;
import unnamed.ImageUtilsKt;
import unnamed.ItemsView;
import unnamed.SupportTicketsListPresenterImpl;
import unnamed.SupportTicketsListView;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;
import unnamed.WordListAdapter2;

public final class SupportFragmentTicketsList extends BaseFragment<FragmentSupportTicketsListBinding> implements SupportTicketsListView {
    private ItemsView presenter;

    private final void setupEmptyView() {
        // The empty-state call-to-action does the same thing as the add button. The Unit return
        // satisfies the Kotlin function type of the listener.
        getBinding().supportFragmentTicketsListEmptyView.setOnCtaButtonClickListener(it -> {
            presenter.showLoading();
            return Unit.INSTANCE;
        });
    }

    private final void setupAddButton() {
        IconicsImageView addIcon = getBinding().supportFragmentTicketsAddIcon;
        FragmentActivity activity = getActivity();
        addIcon.setIcon(activity != null ? ImageUtilsKt.iconWithSize(activity, GoogleMaterial.Icon.gmd_add, 2131165862) : null);
        SupportFragmentTicketsList fragment = this;
        getBinding().supportFragmentTicketsAddButton.setOnClickListener(view -> onAddClicked(fragment, view));
    }

    private static final void onAddClicked(SupportFragmentTicketsList fragment, View view) {
        fragment.presenter.showLoading();
    }

    private final void setupRecyclerView() {
        // A fixed size lets the RecyclerView skip relayout of itself when the adapter's contents
        // change.
        getBinding().supportFragmentTicketsRecyclerView.setHasFixedSize(true);
    }

    private final void setupRefresh() {
        SwipeRefreshLayout swipeRefresh = getBinding().supportFragmentTicketsSwipeRefresh;
        // The swipe listener comes from the presenter, so this fails if presenter is still null,
        // which is why it only runs from onViewCreated.
        swipeRefresh.setOnRefreshListener(presenter.getRefreshListener());
    }

    @Override
    public FragmentSupportTicketsListBinding createBinding(ViewGroup container) {
        return FragmentSupportTicketsListBinding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    public void setAdapter(WordListAdapter2 adapter) {
        getBinding().supportFragmentTicketsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showEmptyState(boolean show) {
        EmptyView emptyView = getBinding().supportFragmentTicketsListEmptyView;
        // The empty view and the list are always set to opposite visibilities, so exactly one of
        // them is shown.
        ViewExtensionsKt.setVisibleOrGone(emptyView, show);
        RecyclerView recyclerView = getBinding().supportFragmentTicketsRecyclerView;
        ViewExtensionsKt.setVisibleOrGone(recyclerView, !show);
    }

    @Override
    public void setRefreshing(boolean loading) {
        getBinding().supportFragmentTicketsSwipeRefresh.setRefreshing(loading);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        SupportActivity supportActivity = activity instanceof SupportActivity ? (SupportActivity) activity : null;
        ActivityHost host = supportActivity != null ? supportActivity.getTicketHelper() : null;
        // The host is null when the activity is not a SupportActivity, and the presenter is built
        // with that null.
        presenter = new SupportTicketsListPresenterImpl(new WeakReference<>(this), host);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This item is shown in the action bar only if there is room, unlike the detail screen's
        // sync item.
        MenuItem item = menu.add(0, 2131362528, 0, 2131952653);
        FragmentActivity activity = getActivity();
        IconicsDrawable icon;
        if (activity != null) {
            icon = ImageUtilsKt.iconWithDefaultStyle(activity, GoogleMaterial.Icon.gmd_email);
        } else {
            icon = null;
        }
        item.setIcon(icon);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (presenter.onMenuItemClick(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are wired before the activity is attached to the presenter, so the listeners
        // already exist by the time the presenter acts.
        setupRefresh();
        setupRecyclerView();
        setupAddButton();
        setupEmptyView();
        presenter.attachActivity(getActivity());
    }

    @Override
    public void navigateTo(int actionId, Bundle args) {
        // Navigation is silently dropped when no BaseActivity is available, for example after the
        // fragment is detached.
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.navigateToDestination(actionId, args);
        }
    }
}
