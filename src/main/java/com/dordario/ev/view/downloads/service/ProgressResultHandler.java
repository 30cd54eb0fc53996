/*
 * Finishes unbind's success path. Given fresh FolderStats from loadNext, it copies the item
 * through DownloadItemFactory, sets the copy's title to the presenter's progress text and pushes
 * the copy to the listener if the listener is still alive.
 */
package com.dordario.ev.view.downloads.service;

import unnamed.DownloadItem;
import unnamed.DownloadItemFactory;
import kotlin.jvm.functions.Function1;
import unnamed.FolderStats;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class ProgressResultHandler extends Lambda implements Function1 {
    final DownloadItem item;
    final DownloadsPresenter presenter;

    ProgressResultHandler(DownloadItem item, DownloadsPresenter presenter) {
        super(1);
        this.item = item;
        this.presenter = presenter;
    }

    public final void handleCount(FolderStats it) {
        Intrinsics.checkNotNullParameter(it, "it");
        DownloadItem copy = DownloadItemFactory.copyItem(item);
        // With all 630 files present, the title becomes 630/630 followed by the formatted total
        // size.
        copy.setTitle(presenter.formatProgress(it));
        DownloadListener service = presenter.getService();
        if (service != null)
            DownloadListener.DownloadListenerDefaults.updateItemAndView$default(service, copy, false, 2, null);
    }

    @Override
    public Object invoke(Object stats) {
        this.handleCount((FolderStats)stats);
        return Unit.INSTANCE;
    }
}
