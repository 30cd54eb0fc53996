/*
 * Inflates the FAQ screen layout and looks up its four child views by ID, so a screen can hold
 * them as typed fields. inflate always inflates without attaching, adds the root itself if asked,
 * then hands it to bind. bind resolves each view through find and wraps them with the root. A
 * missing view stops binding with a NullPointerException, so a built instance never holds a null
 * field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.ProgressView;
import com.google.android.material.button.MaterialButton;

/** View binding of res/layout/fragment_faq.xml, the FAQ screen (FaqFragment). */
public final class FragmentFaqBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialButton helpButton;
    public final ProgressView loadingView;
    public final TextView message;
    public final RecyclerView recyclerView;

    private FragmentFaqBinding(FrameLayout rootView, MaterialButton helpButton, ProgressView loadingView, TextView message, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.helpButton = helpButton;
        this.loadingView = loadingView;
        this.message = message;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentFaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent for the root's layout parameters but
        // leaves the adding to the next step; with attachToParent true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.fragment_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFaqBinding bind(View rootView) {
        MaterialButton helpButton = find(rootView, R.id.faq_support_button);
        ProgressView loadingView = find(rootView, R.id.faq_support_progress);
        TextView message = find(rootView, R.id.faq_top_message);
        RecyclerView recyclerView = find(rootView, R.id.faq_recycler_view);
        // The layout's root must be a FrameLayout; any other root type fails here with a
        // ClassCastException.
        return new FragmentFaqBinding((FrameLayout) rootView, helpButton, loadingView, message, recyclerView);
    }

    private static <T extends View> T find(View rootView, int id) {
        // The search runs below the root; a null result becomes an exception carrying the missing
        // ID's resource name.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
