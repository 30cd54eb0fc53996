/*
 * View binding for a row whose root is a LinearLayout holding a title TextView and a subtitle
 * TextView. inflate builds the row, and bind checks that both children exist before wrapping them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

public final class TwoLineItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    private TwoLineItemBinding(LinearLayout rootView, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The title is looked up first, so when both children are missing only the title id is named
     * in the exception. A root that is not a LinearLayout fails the cast with ClassCastException.
     */
    public static TwoLineItemBinding bind(View rootView) {
        int id;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText == null) {
            id = R.id.title_text;
        } else {
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
            if (subtitleText == null) {
                id = R.id.subtitle_text;
            } else {
                return new TwoLineItemBinding((LinearLayout) rootView, titleText, subtitleText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TwoLineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, because with attachToRoot true LayoutInflater returns the
        // parent rather than the row. Adding the row afterwards lets bind still work on the row
        // itself.
        View root = inflater.inflate(2131558656, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
