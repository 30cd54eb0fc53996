/*
 * Callback contract through which the download manager pushes item state and notification changes,
 * looks items up by type or code, and reports progress, failures and removals. The nested helper
 * fills in the default value of updateItemView's view flag.
 */
package com.dordario.ev.view.downloads.service;

import com.dordario.ev.view.downloads.objects.DownloadsType;

import java.util.List;

import unnamed.DownloadProgress;
import androidx.core.app.NotificationCompat;

import unnamed.DownloadItem;

public interface DownloadListener {
    void updateItemView(DownloadItem downloadItem, boolean updateView);

    void updateNotification(boolean ongoing, NotificationCompat.Builder builder);

    List<DownloadItem> getItems(DownloadsType downloadsType);

    DownloadItem getItem(int n);

    void onProgress(int n, DownloadProgress progress);

    void onFailure(DownloadItem downloadItem, Throwable throwable);

    void onItemRemoved(DownloadItem downloadItem);

    abstract class DownloadListenerDefaults {
        // Calls updateItemView with the second argument defaulting to true when bit 2 of the mask is set.
        public static void updateItemAndView$default(DownloadListener listener, DownloadItem downloadItem, boolean updateView, int n, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateDownloadItemAndView");
            }
            // With bit 2 of the mask set, the flag is forced to true whatever was passed, so a
            // call with mask 2 and false still updates the view.
            if ((n & 2) != 0) {
                updateView = true;
            }
            listener.updateItemView(downloadItem, updateView);
        }
    }
}
