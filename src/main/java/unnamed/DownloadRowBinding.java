/*
 * Holds the six child views of one downloads list row, so the row's code can set icon, cover
 * image, progress ring, status and texts directly. inflate creates the row view and bind looks up
 * each child by id in a fixed order, stopping at the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.CircularProgressBar;
import com.mikepenz.iconics.view.IconicsImageView;

/** View binding of res/layout/download_row.xml (one pack of the downloads list). */
public final class DownloadRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final IconicsImageView icon;
    public final ImageView image;
    public final CircularProgressBar progress;
    public final TextView status;
    public final TextView subTitle;
    public final TextView title;

    private DownloadRowBinding(LinearLayout rootView, IconicsImageView icon, ImageView image, CircularProgressBar progress, TextView status, TextView subTitle, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.image = image;
        this.progress = progress;
        this.status = status;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DownloadRowBinding inflate(LayoutInflater inflater) {
        // With no parent, the row is inflated detached and a parent's layout params are not
        // applied to it.
        return inflate(inflater, null, false);
    }

    public static DownloadRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false and added by hand when asked, which keeps the
        // returned root the row layout itself; attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.download_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DownloadRowBinding bind(View rootView) {
        // Lookups run in this order and each failure throws at once naming its id, so only the
        // first missing view is reported.
        int id = R.id.row_download_progress_icon;
        IconicsImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw missing(rootView, id);
        }
        id = R.id.row_download_book_image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw missing(rootView, id);
        }
        id = R.id.row_download_progress;
        CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            throw missing(rootView, id);
        }
        id = R.id.row_download_status;
        TextView status = ViewBindings.findChildViewById(rootView, id);
        if (status == null) {
            throw missing(rootView, id);
        }
        id = R.id.row_download_sub_title_text;
        TextView subTitle = ViewBindings.findChildViewById(rootView, id);
        if (subTitle == null) {
            throw missing(rootView, id);
        }
        id = R.id.row_download_book_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw missing(rootView, id);
        }
        // The cast needs the layout's root to be a LinearLayout.
        return new DownloadRowBinding((LinearLayout) rootView, icon, image, progress, status, subTitle, title);
    }

    /**
     * Returns the exception instead of throwing it so callers write throw missing(...), which lets
     * the compiler see that the branch ends; getResourceName throws Resources.NotFoundException
     * for an id the resources do not know.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
