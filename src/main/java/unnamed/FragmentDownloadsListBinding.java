/*
 * Wraps one inflated fragment_downloads_list layout. inflate optionally adds it to a parent and
 * then calls bind, which looks up the list and the download-all button in that order. bind throws
 * for the first one that is missing, naming its id. The root must be a LinearLayout because bind
 * casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.google.android.material.button.MaterialButton;

/** View binding of res/layout/fragment_downloads_list.xml (one downloads tab). */
public final class FragmentDownloadsListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final MaterialButton downloadAllButton;

    private FragmentDownloadsListBinding(LinearLayout rootView, RecyclerView recyclerView, MaterialButton downloadAllButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.downloadAllButton = downloadAllButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDownloadsListBinding inflate(LayoutInflater inflater) {
        // With no parent the view stays detached, and the caller adds it where needed.
        return inflate(inflater, null, false);
    }

    public static FragmentDownloadsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_downloads_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDownloadsListBinding bind(View rootView) {
        // id is reused for each lookup, so missing reports the id that was just checked.
        int id = R.id.downloads_recyclerview;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missing(rootView, id);
        }
        // This is reached only when the list was found, so at most one missing view is reported.
        id = R.id.downloads_all_button;
        MaterialButton downloadAllButton = ViewBindings.findChildViewById(rootView, id);
        if (downloadAllButton == null) {
            throw missing(rootView, id);
        }
        return new FragmentDownloadsListBinding((LinearLayout) rootView, recyclerView, downloadAllButton);
    }

    /**
     * Builds the exception without throwing it. The caller throws it, which keeps bind's control
     * flow explicit.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
