/*
 * Finishes detach. loadNext hands this handler fresh FolderStats, which it does not use. It
 * converts the deleted item to its idle state through DownloadItemFactory and pushes that state to
 * the presenter's listener. Nothing is shown if the listener has been collected.
 */
package com.dordario.ev.view.downloads.service;

import unnamed.DownloadItem;
import unnamed.DownloadItemFactory;
import kotlin.jvm.functions.Function1;
import unnamed.FolderStats;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class EmptyResultHandler extends Lambda implements Function1 {
    final DownloadItem item;
    final DownloadsPresenter presenter;

    EmptyResultHandler(DownloadItem item, DownloadsPresenter presenter) {
        super(1);
        this.item = item;
        this.presenter = presenter;
    }

    public final void handleResult(FolderStats stats) {
        Intrinsics.checkNotNullParameter(stats, "<anonymous parameter 0>");
        DownloadItem.IdleState idleItem = DownloadItemFactory.toIdle(item);
        DownloadListener service = presenter.getService();
        if (service != null) {
            DownloadListener.DownloadListenerDefaults.updateItemAndView$default(service, idleItem, false, 2, null);
        }

    }

    @Override
    public Object invoke(Object stats) {
        handleResult((FolderStats)stats);
        return Unit.INSTANCE;
    }
}
