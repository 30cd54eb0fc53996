/*
 * View binding for a layout whose root is a LinearLayout holding one FragmentContainerView. bind
 * looks up that child by its resource id and throws NullPointerException naming the id if the
 * child is missing.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContainerBinding
implements ViewBinding {
    public final FragmentContainerView fragmentContainer;
    private final LinearLayout rootView;

    private FragmentContainerBinding(LinearLayout linearLayout, FragmentContainerView fragmentContainerView) {
        this.rootView = linearLayout;
        this.fragmentContainer = fragmentContainerView;
    }

    public static FragmentContainerBinding bind(View view) {
        FragmentContainerView fragmentContainerView = (FragmentContainerView)ViewBindings.findChildViewById(view, 2131362572);
        if (fragmentContainerView == null) {
            String resourceName = view.getResources().getResourceName(2131362572);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root view passed in must be a LinearLayout, or this cast throws ClassCastException.
        return new FragmentContainerBinding((LinearLayout)view, fragmentContainerView);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
