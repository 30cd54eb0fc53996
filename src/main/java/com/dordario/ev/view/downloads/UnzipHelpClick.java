/*
 * Handles the negative button of the unzip-failure dialog; what it does depends on the captured
 * error type. For ZIP_EXCEPTION it opens a fixed web address through openUrl. For any other type
 * it has the presenter broadcast action 2002 with button value 0 for the captured item.
 */
package com.dordario.ev.view.downloads;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.downloads.objects.UnZipErrorType;

import unnamed.ContextExtensionsKt;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class UnzipHelpClick extends Lambda implements Function1 {
    final UnZipErrorType errorType;
    final FragmentActivity activity;
    final DownloadsPresenterImpl presenter;
    final int itemId;

    @Override
    public Object invoke(Object builder) {
        this.onHelpClick((MaterialDialog)builder);
        return Unit.INSTANCE;
    }

    public final void onHelpClick(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // This split matches the label the presenter picks in getUnzipButtonId: download_help for
        // ZIP_EXCEPTION, download_change_download_dir otherwise.
        if (this.errorType == UnZipErrorType.ZIP_EXCEPTION) {
            ContextExtensionsKt.openUrl(this.activity, "https://downloads.example/download-files");
        } else {
            DownloadsPresenterImpl.sendItemCommandStatic(this.presenter, this.activity, this.itemId, 0);
        }

    }

    UnzipHelpClick(UnZipErrorType errorType, FragmentActivity activity, DownloadsPresenterImpl presenter, int itemId) {
        super(1);
        this.errorType = errorType;
        this.activity = activity;
        this.presenter = presenter;
        this.itemId = itemId;
    }
}
