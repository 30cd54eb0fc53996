/*
 * Handles the decline button of the download prompt and mirrors ConfirmDownloadClick, except that
 * it sends button value 0. MaterialDialog calls invoke with the dialog; invoke forwards to
 * onDeclineClick and returns Unit, because Function1 must return a value.
 */
package com.dordario.ev.view.downloads;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class DeclineDownloadClick extends Lambda implements Function1 {
    final DownloadsPresenterImpl presenter;
    final FragmentActivity activity;
    final int itemId;

    @Override
    public Object invoke(Object builder) {
        this.onDeclineClick((MaterialDialog)builder);
        return Unit.INSTANCE;
    }

    public final void onDeclineClick(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The dialog argument is not used. Only the captured presenter, activity and item id shape
        // the broadcast.
        DownloadsPresenterImpl.sendDialogCommandStatic(this.presenter, this.activity, 2005, this.itemId, 0);
    }

    DeclineDownloadClick(DownloadsPresenterImpl presenter, FragmentActivity activity, int itemId) {
        super(1);
        this.presenter = presenter;
        this.activity = activity;
        this.itemId = itemId;
    }
}
