/*
 * Lists backup files in a recycler, with a progress overlay and an empty-state view. The presenter
 * drives the screen: it pushes an adapter through setViewState and toggles progress and emptiness.
 * It is attached to the host activity once the view exists. Permission results go to the presenter
 * first and reach the base class only if the presenter declines them.
 */
package com.dordario.ev.view.settings.backup.backupFiles;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.view.widgets.EmptyView;

import java.lang.ref.WeakReference;

import unnamed.BackupContract;
import unnamed.BackupListAdapter;
import unnamed.BackupRestorePresenter;
import unnamed.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadingView;
import unnamed.RecyclerBinding;
import unnamed.ViewExtensionsKt;

public final class BackupFilesFragment extends BaseFragment<RecyclerBinding> implements LoadingView {

    private final boolean toolbarVisible = true;
    /**
     * The presenter gets the fragment through a weak reference, so it does not keep the fragment
     * alive. It is built together with the fragment, and the first call made on it here is
     * attachActivity in onViewCreated.
     */
    private final BackupContract presenter = new BackupRestorePresenter(new WeakReference(this));

    @Override
    public boolean isToolbarVisible() {
        return this.toolbarVisible;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "<this>");
        toolbar.setTitle(getString(2131951744));
    }

    @Override
    public RecyclerBinding inflateBinding(ViewGroup viewGroup) {
        RecyclerBinding inflate = RecyclerBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void setViewState(BackupListAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        ((RecyclerBinding) getBinding()).recyclerView.setAdapter(adapter);
    }

    @Override
    public void showProgress(boolean isLoading, int progressId) {
        // -1 means no new text: the current progress text stays, and only the loading state
        // changes.
        if (progressId != -1) {
            ((RecyclerBinding) getBinding()).progressView.setProgressText(progressId);
        }
        ((RecyclerBinding) getBinding()).progressView.setLoading(isLoading);
    }

    @Override
    public void setLoading(boolean isEmpty) {
        RecyclerView backupFilesRecyclerView = ((RecyclerBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(backupFilesRecyclerView, "backupFilesRecyclerView");
        ViewExtensionsKt.setVisibleOrGone(backupFilesRecyclerView, !isEmpty);
        EmptyView backupFilesEmptyView = ((RecyclerBinding) getBinding()).emptyView;
        Intrinsics.checkNotNullExpressionValue(backupFilesEmptyView, "backupFilesEmptyView");
        ViewExtensionsKt.setVisibleOrGone(backupFilesEmptyView, isEmpty);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // A true return means the presenter consumed the result, so the base class never sees it.
        if (this.presenter.handlePermissionResult(requestCode, permissions, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Attached after the view exists, so state the presenter pushes can reach the binding.
        this.presenter.attachActivity(getActivity());
    }
}
