/*
 * Shows one support ticket with its message thread and lets the user send a reply. In onCreate the
 * fragment builds its presenter from the navigation-argument view model and, if present, the
 * SupportActivity ticket helper. The presenter then calls back through TicketDetailView to fill
 * the header, set the message adapter, toggle loading and clear the input. Because the presenter
 * is built in onCreate, it already exists when onViewCreated attaches the activity and wires the
 * send button, and when menu clicks are forwarded to it.
 */
package com.dordario.ev.view.support.fragments.ticketDetail;

import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.support.SupportActivity;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.lang.ref.WeakReference;

import unnamed.ActivityHost;
import unnamed.AppUtils;
import unnamed.BackupRestoreView;
import unnamed.BaseMvpFragment;
import unnamed.FragmentSupportTicketDetailBinding;
import com.mikepenz.iconics.IconicsDrawable;
import unnamed.ImageUtilsKt;
import unnamed.ListPresenter;
import unnamed.MessageAdapter;
import androidx.navigation.NavArgsLazy;
import kotlin.jvm.internal.Reflection;
import unnamed.SupportTicketDetailViewModel;
import unnamed.TicketDetailView;
import unnamed.ThemeVariant;
import unnamed.TicketModel;

public final class SupportFragmentTicketDetail extends BaseMvpFragment<BackupRestoreView, FragmentSupportTicketDetailBinding> implements TicketDetailView {
    public BackupRestoreView presenter;
    /**
     * Arguments are read only on the first getValue, which happens in onCreate; a fragment opened
     * without arguments fails there with the provider's IllegalStateException.
     */
    private final NavArgsLazy viewModel$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SupportTicketDetailViewModel.class), new SupportFragmentTicketDetail$ArgumentsProvider(this));

    private final IconicsDrawable getSendIcon() {
        FragmentActivity activity = getActivity();
        // Returns null while the fragment is detached from an activity, so the button is given no
        // icon in that case.
        return activity != null ? ImageUtilsKt.iconWithStyle(activity, GoogleMaterial.Icon.gmd_send, 2131165859, 2131100073) : null;
    }

    private final SupportTicketDetailViewModel getViewModel() {
        return (SupportTicketDetailViewModel) viewModel$delegate.getValue();
    }

    private final void setupRecyclerView() {
        getBinding().supportFragmentTicketDetailRecyclerView.setHasFixedSize(false);
    }

    private final void setupSendButton() {
        getBinding().supportFragmentTicketDetailSendButton.setIcon(getSendIcon());
        SupportFragmentTicketDetail fragment = this;
        getBinding().supportFragmentTicketDetailSendButton.setOnClickListener(view -> onSendClicked(fragment, view));
    }

    private static final void onSendClicked(SupportFragmentTicketDetail fragment, View view) {
        Editable text = fragment.getBinding().supportFragmentTicketDetailInput.getText();
        String message;
        // A null Editable falls back to an empty string, so the presenter always receives a
        // non-null message.
        if (text == null || (message = text.toString()) == null) {
            message = "";
        }
        // Only the typed text goes to the presenter; the field is emptied later, when the
        // presenter calls clearInput.
        fragment.getPresenter().setSubtitle(message);
    }

    @Override
    public void scrollToPosition(int position) {
        getBinding().supportFragmentTicketDetailRecyclerView.scrollToPosition(position);
    }

    @Override
    public BackupRestoreView getPresenter() {
        return presenter;
    }

    public void setPresenter(BackupRestoreView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setAdapter(MessageAdapter adapter) {
        getBinding().supportFragmentTicketDetailRecyclerView.setAdapter(adapter);
        // Jumps to the newest message: with 5 items it scrolls to position 4, while an empty
        // adapter gives -1.
        getBinding().supportFragmentTicketDetailRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public FragmentSupportTicketDetailBinding createBinding(ViewGroup container) {
        return FragmentSupportTicketDetailBinding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    public void setLoading(boolean loading) {
        getBinding().supportFragmentTicketDetailLoading.setLoading(loading);
    }

    @Override
    public void showTicket(TicketModel data) {
        getBinding().supportFragmentTicketDetailTitle.setText(data.getSubject());
        // The ticket state picks one ThemeVariant level, which supplies both the status text
        // resource and its colour. The colour is skipped when no activity is attached.
        getBinding().supportFragmentTicketDetailStatus.setText(ThemeVariant.factory.forLevel(data.getState()).getStyleRes());
        FragmentActivity activity = getActivity();
        if (activity != null) {
            getBinding().supportFragmentTicketDetailStatus.setTextColor(ThemeVariant.factory.forLevel(data.getState()).resolveColor(activity));
        }
        getBinding().supportFragmentTicketDetailNumber.setText(String.valueOf(data.getTicketId()));
        getBinding().supportFragmentTicketDetailDate.setText(AppUtils.formatDate(data.getCreatedTime()));
    }

    @Override
    public void clearInput() {
        getBinding().supportFragmentTicketDetailInput.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        // When the host is not a SupportActivity the presenter is given a null helper.
        SupportActivity supportActivity = activity instanceof SupportActivity ? (SupportActivity) activity : null;
        ActivityHost host = supportActivity != null ? supportActivity.getTicketHelper() : null;
        // The weak reference keeps the presenter from holding the fragment alive after it is
        // destroyed.
        setPresenter(new ListPresenter(new WeakReference<>(this), getViewModel(), host));
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds one sync item that is always shown in the action bar; its clicks reach the
        // presenter through onOptionsItemSelected.
        MenuItem item = menu.add(0, 2131362522, 0, 2131952495);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        FragmentActivity activity = getActivity();
        IconicsDrawable icon;
        if (activity != null) {
            icon = ImageUtilsKt.iconWithDefaultStyle(activity, GoogleMaterial.Icon.gmd_sync);
        } else {
            icon = null;
        }
        item.setIcon(icon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true means the presenter consumed the click, so the superclass never sees it.
        if (getPresenter().onMenuItemClicked(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().attachActivity(getActivity());
        setupRecyclerView();
        setupSendButton();
    }
}
