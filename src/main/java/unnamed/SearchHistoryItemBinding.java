/*
 * Holds typed references to the title text, icon and subtitle text of the search_history_item
 * layout, whose root is a LinearLayout. inflate always inflates detached and adds the root to the
 * parent only when asked. bind then looks up the three children and returns the binding, or throws
 * a NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

public final class SearchHistoryItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView titleText;

    public final IconicsImageView icon;

    public final TextView subtitleText;

    private SearchHistoryItemBinding (
        LinearLayout rootView,
        TextView titleText,
        IconicsImageView icon,
        TextView subtitleText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchHistoryItemBinding inflate (
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.search_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchHistoryItemBinding bind (View rootView) {
        int id;
missingId: {
            // Lookups run in field order and id keeps the id currently being looked up, so the
            // thrown message reports the first missing view. The ids text and text2 fill titleText
            // and subtitleText.
            id = R.id.text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.search_history_icon;
            IconicsImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast requires the given root to be a LinearLayout; any other view type throws
            // ClassCastException.
            return new SearchHistoryItemBinding((LinearLayout) rootView, titleText, icon, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
