/*
 * Configures the dialog shown when unpacking a downloaded item fails. The presenter chooses both
 * button labels from the error type and passes them in. The positive button retries through
 * RetryUnzipClick, and the negative button goes to UnzipHelpClick, which acts on the same error
 * type captured here.
 */
package com.dordario.ev.view.downloads;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.downloads.objects.UnZipErrorType;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class UnzipErrorDialog extends Lambda implements Function1 {
    final int titleId;
    final int buttonId;
    final DownloadsPresenterImpl presenter;
    final FragmentActivity activity;
    final int itemId;
    final UnZipErrorType errorType;

    @Override
    public Object invoke(Object builder) {
        this.buildUnzipDialog((MaterialDialog)builder);
        return Unit.INSTANCE;
    }

    public final void buildUnzipDialog(MaterialDialog $this$alert) {
        Intrinsics.checkNotNullParameter($this$alert, "$this$alert");
        // Despite its name, titleId labels the positive button, and the presenter passes one
        // resource for every error type.
        $this$alert.positiveButton(this.titleId, null, new RetryUnzipClick(this.presenter, this.activity, this.itemId));
        $this$alert.negativeButton(this.buttonId, null, new UnzipHelpClick(this.errorType, this.activity, this.presenter, this.itemId));
    }

    UnzipErrorDialog(int titleId, int buttonId, DownloadsPresenterImpl presenter, FragmentActivity activity, int itemId, UnZipErrorType errorType) {
        super(1);
        this.titleId = titleId;
        this.buttonId = buttonId;
        this.presenter = presenter;
        this.activity = activity;
        this.itemId = itemId;
        this.errorType = errorType;
    }
}
