/*
 * Configures the download prompt that the presenter shows for an item. Invoked with the dialog
 * under construction, it adds a positive button wired to ConfirmDownloadClick and a negative one
 * wired to DeclineDownloadClick. Both callbacks get the same presenter, activity and item id, so
 * either choice is reported for that one item.
 */
package com.dordario.ev.view.downloads;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class DownloadConfirmDialog extends Lambda implements Function1 {
    final DownloadsPresenterImpl presenter;
    final FragmentActivity activity;
    final int itemId;

    @Override
    public Object invoke(Object builder) {
        this.buildConfirmDialog((MaterialDialog)builder);
        return Unit.INSTANCE;
    }

    public final void buildConfirmDialog(MaterialDialog $this$alert) {
        Intrinsics.checkNotNullParameter($this$alert, "$this$alert");
        $this$alert.positiveButton(2131951950, null, new ConfirmDownloadClick(this.presenter, this.activity, this.itemId));
        $this$alert.negativeButton(2131951949, null, new DeclineDownloadClick(this.presenter, this.activity, this.itemId));
    }

    DownloadConfirmDialog(DownloadsPresenterImpl presenter, FragmentActivity activity, int itemId) {
        super(1);
        this.presenter = presenter;
        this.activity = activity;
        this.itemId = itemId;
    }
}
