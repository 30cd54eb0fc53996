/*
 * Configures the dialog shown when an item's download has failed. The positive button sends a
 * retry for the captured item through RetryDownloadClick, and the negative button has no callback.
 * The presenter, activity and item id come from showDownloadErrorDialog in the presenter.
 */
package com.dordario.ev.view.downloads;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class DownloadErrorDialog extends Lambda implements Function1 {
    final DownloadsPresenterImpl presenter;
    final FragmentActivity activity;
    final int itemId;

    @Override
    public Object invoke(Object builder) {
        this.buildFailedDialog((MaterialDialog)builder);
        return Unit.INSTANCE;
    }

    public final void buildFailedDialog(MaterialDialog $this$alert) {
        Intrinsics.checkNotNullParameter($this$alert, "$this$alert");
        $this$alert.positiveButton(2131951689, null, new RetryDownloadClick(this.presenter, this.activity, this.itemId));
        // With no callback, this button sends no download command.
        $this$alert.negativeButton(2131951676, null, null);
    }

    DownloadErrorDialog(DownloadsPresenterImpl presenter, FragmentActivity activity, int itemId) {
        super(1);
        this.presenter = presenter;
        this.activity = activity;
        this.itemId = itemId;
    }
}
