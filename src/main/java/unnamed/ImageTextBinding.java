/*
 * View binding for a ConstraintLayout root holding a FrameLayout, an IconicsImageView and an
 * EditText. bind looks up the three children by id and builds the binding only when all of them
 * are found. Otherwise it throws, naming the first missing one. getRoot returns the view that bind
 * received.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikepenz.iconics.view.IconicsImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding
{
    private final ConstraintLayout rootView;
    public final FrameLayout frameLayout;
    public final IconicsImageView iconView;
    public final EditText textPrefix;
    
    private ImageTextBinding(final ConstraintLayout rootView, final FrameLayout frameLayout, final IconicsImageView iconView, final EditText textPrefix) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.iconView = iconView;
        this.textPrefix = textPrefix;
    }
    
    public static ImageTextBinding bind(final View view) {
        // id always holds the id currently being looked up. When a lookup returns null, the later
        // lookups are skipped and the exception names that view's resource.
        int id = 2131363080;
        final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131363080);
        if (frameLayout != null) {
            id = 2131363081;
            final IconicsImageView imageView = (IconicsImageView) ViewBindings.findChildViewById(view, 2131363081);
            if (imageView != null) {
                id = 2131363085;
                final EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131363085);
                if (editText != null) {
                    // The view passed in is itself cast to ConstraintLayout as the root, so bind
                    // must receive the layout's root view.
                    return new ImageTextBinding((ConstraintLayout)view, frameLayout, imageView, editText);
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
