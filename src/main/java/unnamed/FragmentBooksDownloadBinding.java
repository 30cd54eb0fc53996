/*
 * Wraps the inflated fragment_books_download layout. inflate optionally adds it to a parent and
 * then calls bind, which looks up the back button, the icon, the list and the status text. bind
 * throws if any of the four is absent, so every field of a returned binding is non-null. The root
 * must be a LinearLayout because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.mikepenz.iconics.view.IconicsImageView;

/** View binding of res/layout/fragment_books_download.xml (the books download screen). */
public final class FragmentBooksDownloadBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView booksDownloadBackButton;
    public final IconicsImageView booksDownloadIcon;
    public final RecyclerView booksDownloadList;
    public final TextView booksDownloadStatusText;

    /**
     * Only bind calls this constructor, after all four views have been checked.
     */
    private FragmentBooksDownloadBinding(LinearLayout rootView, TextView backButton, IconicsImageView icon, RecyclerView list, TextView statusText) {
        this.rootView = rootView;
        this.booksDownloadBackButton = backButton;
        this.booksDownloadIcon = icon;
        this.booksDownloadList = list;
        this.booksDownloadStatusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBooksDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_books_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBooksDownloadBinding bind(View root) {
        // All four lookups run first, and the single check below covers them together.
        TextView backButton = ViewBindings.findChildViewById(root, R.id.books_download_back_button);
        IconicsImageView icon = ViewBindings.findChildViewById(root, R.id.books_download_icon);
        RecyclerView list = ViewBindings.findChildViewById(root, R.id.books_download_recycler_view);
        // The field booksDownloadStatusText holds the view with id books_download_title.
        TextView statusText = ViewBindings.findChildViewById(root, R.id.books_download_title);
        if (backButton == null || icon == null || list == null || statusText == null) {
            // The message names the layout rather than the missing view, so it does not say which
            // of the four is absent.
            throw new NullPointerException("Missing required view in " + root.getResources().getResourceName(R.layout.fragment_books_download));
        }
        return new FragmentBooksDownloadBinding((LinearLayout) root, backButton, icon, list, statusText);
    }
}
