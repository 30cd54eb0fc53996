package unnamed;

import com.dordario.ev.R;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

/**
 * What the books download screen shows above its list: an icon (size in dp), a message, and
 * whether the back button shows (not while books download).
 */
public abstract class IconStyle {
    private final IIcon icon;
    private final int iconSize;
    private final int messageResId;
    private final boolean backButtonVisible;

    IconStyle(IIcon icon, int messageResId, boolean backButtonVisible) {
        this.icon = icon;
        this.iconSize = 72;
        this.messageResId = messageResId;
        this.backButtonVisible = backButtonVisible;
    }

    public final IIcon getIcon() {
        return icon;
    }

    public final int getIconSize() {
        return iconSize;
    }

    public final int getMessageResId() {
        return messageResId;
    }

    public final boolean isBackButtonVisible() {
        return backButtonVisible;
    }

    /** The purchased books are downloading. */
    public static final class DownloadOption extends IconStyle {
        public DownloadOption() {
            super(GoogleMaterial.Icon.gmd_cloud_download, R.string.books_download_running, false);
        }
    }

    /** The books are downloading with the chosen translation language. */
    public static final class OfflineDownloadOption extends IconStyle {
        public OfflineDownloadOption() {
            super(GoogleMaterial.Icon.gmd_cloud_download, R.string.books_download_translation, false);
        }
    }

    /** The downloads were stopped before every book was done. */
    public static final class ReportOption extends IconStyle {
        public ReportOption() {
            super(GoogleMaterial.Icon.gmd_cancel, R.string.books_download_stopped, true);
        }
    }

    /** Nothing (more) to download. */
    public static final class CheckOption extends IconStyle {
        public CheckOption() {
            super(GoogleMaterial.Icon.gmd_check, R.string.books_download_done, true);
        }
    }
}
