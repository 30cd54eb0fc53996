/*
 * Handles the positive button of the unzip-failure dialog built by UnzipErrorDialog. It goes
 * through sendItemCommandStatic, which always uses action 2002, and passes button value 1 for the
 * captured item.
 */
package com.dordario.ev.view.downloads;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class RetryUnzipClick extends Lambda implements Function1 {
    final DownloadsPresenterImpl presenter;
    final FragmentActivity activity;
    final int itemId;

    @Override
    public Object invoke(Object builder) {
        this.onRetryUnzipClick((MaterialDialog)builder);
        return Unit.INSTANCE;
    }

    public final void onRetryUnzipClick(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // For errors other than ZIP_EXCEPTION, UnzipHelpClick sends the same action with 0, so the
        // two buttons differ only in the button value.
        DownloadsPresenterImpl.sendItemCommandStatic(this.presenter, this.activity, this.itemId, 1);
    }

    RetryUnzipClick(DownloadsPresenterImpl presenter, FragmentActivity activity, int itemId) {
        super(1);
        this.presenter = presenter;
        this.activity = activity;
        this.itemId = itemId;
    }
}
