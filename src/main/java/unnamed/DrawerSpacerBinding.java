/*
 * Wraps the root of the drawer_spacer layout. bind looks up no child views, so it accepts any
 * view, and getRoot returns that view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;

/**
 * View binding of the drawer_spacer layout, the divider line between the drawer's groups.
 */
public final class DrawerSpacerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private DrawerSpacerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static DrawerSpacerBinding bind(@NonNull View rootView) {
        return new DrawerSpacerBinding(rootView);
    }

    @NonNull
    public static DrawerSpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and then added, so when attachToParent is true the binding still
        // holds the spacer view, not the parent.
        View root = inflater.inflate(R.layout.drawer_spacer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
