/*
 * Holds the two text views and the LinearLayout root of the list_item layout. inflate creates the
 * views, and bind finds the two required TextViews or throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordario.ev.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {

    public final TextView primaryText;

    private final LinearLayout rootView;

    public final TextView secondaryText;

    private ListItemBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    public static ListItemBinding bind(View view) {
        // i tracks the id being looked up so the exception names the first missing view; e.g. if
        // primary_text is found but secondary_text is not, i is secondary_text.
        int i = R.id.primary_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.primary_text);
        if (textView != null) {
            i = R.id.secondary_text;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.secondary_text);
            if (textView2 != null) {
                // The root is cast directly, so a view that is not a LinearLayout fails with
                // ClassCastException.
                return new ListItemBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching; when z is true the view is added by hand, so viewGroup must
        // then be non-null.
        View inflatedView = layoutInflater.inflate(R.layout.list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }
}
