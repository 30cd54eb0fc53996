/*
 * Binds the blank layout, whose root FrameLayout has no children that need a lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;

/**
 * View binding of the blank layout, the empty page of BlankFragment.
 */
public final class BlankBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private BlankBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static BlankBinding bind(@NonNull View rootView) {
        // Nothing is looked up, so bind only casts, and a root that is not a FrameLayout throws
        // ClassCastException.
        return new BlankBinding((FrameLayout) rootView);
    }

    @NonNull
    public static BlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, then added once by addView when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
