/*
 * Holds typed references to the list, title, progress and message views of the list_progress
 * layout, whose root is a FrameLayout. inflate builds the layout, adds it to the parent only when
 * asked, and hands the root to bind. bind looks up each child by id and either returns the filled
 * binding or throws, naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.ProgressView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListProgressBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final RecyclerView list;

    public final TextView titleView;

    public final ProgressView progressView;

    public final TextView messageView;

    private ListProgressBinding (
        FrameLayout rootView,
        RecyclerView list,
        TextView titleView,
        ProgressView progressView,
        TextView messageView
    ) {
        this.rootView = rootView;
        this.list = list;
        this.titleView = titleView;
        this.progressView = progressView;
        this.messageView = messageView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ListProgressBinding inflate (
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating detached and adding the view by hand keeps the layout's own root as the
        // result, which bind casts to FrameLayout. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.list_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListProgressBinding bind (View rootView) {
        int id;
// id is set before each lookup, so after a break it still holds the missing id. For example, if
// the list exists but the title does not, the message names progress_title.
missingId: {
            id = R.id.key_list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.progress_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.progress_message;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // The cast requires the given root to be a FrameLayout; any other view type throws
            // ClassCastException.
            return new ListProgressBinding((FrameLayout) rootView, list, titleView, progressView, messageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
