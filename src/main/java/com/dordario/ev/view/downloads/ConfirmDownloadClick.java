/*
 * Handles the confirm button of the download prompt. When MaterialDialog invokes it with the
 * dialog, it has the presenter broadcast action 2005 with button value 1 for the captured item.
 * The presenter, activity and item id are fixed at construction.
 */
package com.dordario.ev.view.downloads;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class ConfirmDownloadClick extends Lambda implements Function1 {
    final DownloadsPresenterImpl presenter;
    final FragmentActivity activity;
    final int itemId;

    public final void onConfirmClick(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Button value 1 marks confirmation. DeclineDownloadClick sends the same action with 0.
        DownloadsPresenterImpl.sendDialogCommandStatic(this.presenter, this.activity, 2005, this.itemId, 1);
    }

    @Override
    public Object invoke(Object builder) {
        this.onConfirmClick((MaterialDialog)builder);
        return Unit.INSTANCE;
    }

    ConfirmDownloadClick(final DownloadsPresenterImpl presenter, FragmentActivity activity, int itemId) {
        super(1);
        this.presenter = presenter;
        this.activity = activity;
        this.itemId = itemId;
    }
}
