/*
 * Handles the retry button of the download-failure dialog built by DownloadErrorDialog. Invoked by
 * MaterialDialog with the dialog, it has the presenter broadcast action 2003 with button value 1
 * for the captured item id.
 */
package com.dordario.ev.view.downloads;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class RetryDownloadClick extends Lambda implements Function1 {
    final DownloadsPresenterImpl presenter;
    final FragmentActivity activity;
    final int itemId;

    @Override
    public Object invoke(Object builder) {
        this.onRetryClick((MaterialDialog)builder);
        return Unit.INSTANCE;
    }

    public final void onRetryClick(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Uses the same broadcast path as the confirm button and differs only in the action code.
        DownloadsPresenterImpl.sendDialogCommandStatic(this.presenter, this.activity, 2003, this.itemId, 1);
    }

    RetryDownloadClick(DownloadsPresenterImpl presenter, FragmentActivity activity, int itemId) {
        super(1);
        this.presenter = presenter;
        this.activity = activity;
        this.itemId = itemId;
    }
}
