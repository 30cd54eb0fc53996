package unnamed;

import android.content.BroadcastReceiver;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.downloads.objects.DownloadsType;

/**
 * The downloads screen's presenter (DownloadsPresenterImpl): it binds to DownloadsService, sends
 * it commands for the tabs and shows the service's dialogs.
 */
public interface DownloadsActivityPresenter {
    /**
     * Binds to the downloads service; must run before the other calls.
     */
    void bind(FragmentActivity activity);

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * Tells the service that a tab was selected.
     */
    void removeItem(int item);

    void setSoundsListener(DownloadsPresenterContract listener);

    void setDefaultListener(DownloadsPresenterContract listener);

    /**
     * Tap on the pack with this code: the service starts, pauses, dequeues or offers to delete it.
     */
    void startDownload(int item);

    /**
     * Long press on the pack with this code: shows its download error dialog.
     */
    boolean showDownloadError(int item);

    /**
     * Downloads all packs of the type.
     */
    void requestCancelByType(DownloadsType type);

    /**
     * Has the service send the current state of every pack of the type.
     */
    void cancelByType(DownloadsType type);

    BroadcastReceiver getUpdateReceiver();

    void onDestroy();
}
