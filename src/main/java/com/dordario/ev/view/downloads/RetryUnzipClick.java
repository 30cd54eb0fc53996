package com.dordario.ev.view.downloads;

import androidx.fragment.app.FragmentActivity;

import unnamed.DialogBuilder;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.KotlinUnit;
import unnamed.LambdaBase;

final class RetryUnzipClick extends LambdaBase implements Function1 {
    final DownloadsPresenterImpl presenter;
    final FragmentActivity activity;
    final int itemId;

    @Override
    public Object invoke(Object builder) {
        this.onRetryUnzipClick((DialogBuilder)builder);
        return KotlinUnit.instance;
    }

    public final void onRetryUnzipClick(DialogBuilder it) {
        Intrinsics.g(it, "it");
        // Sends item command 2002 with button type 1. The non-zip branch of UnzipHelpClick sends
        // the same command with 0.
        DownloadsPresenterImpl.sendItemCommandStatic(this.presenter, this.activity, this.itemId, 1);
    }

    RetryUnzipClick(DownloadsPresenterImpl presenter, FragmentActivity activity, int itemId) {
        super(1);
        this.presenter = presenter;
        this.activity = activity;
        this.itemId = itemId;
    }
}
