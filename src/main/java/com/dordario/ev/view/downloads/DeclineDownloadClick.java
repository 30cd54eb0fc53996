package com.dordario.ev.view.downloads;

import androidx.fragment.app.FragmentActivity;

import unnamed.DialogBuilder;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.KotlinUnit;
import unnamed.LambdaBase;

final class DeclineDownloadClick extends LambdaBase implements Function1 {
    final DownloadsPresenterImpl presenter;
    final FragmentActivity activity;
    final int itemId;

    @Override
    public Object invoke(Object builder) {
        this.onDeclineClick((DialogBuilder)builder);
        return KotlinUnit.instance;
    }

    public final void onDeclineClick(DialogBuilder it) {
        Intrinsics.g(it, "it");
        // Button type 0 marks the decline. The command code 2005 is shared with
        // ConfirmDownloadClick.
        DownloadsPresenterImpl.sendDialogCommandStatic(this.presenter, this.activity, 2005, this.itemId, 0);
    }

    DeclineDownloadClick(DownloadsPresenterImpl presenter, FragmentActivity activity, int itemId) {
        super(1);
        this.presenter = presenter;
        this.activity = activity;
        this.itemId = itemId;
    }
}
