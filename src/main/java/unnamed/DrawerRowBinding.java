/*
 * Binds an inflated drawer row to its three child views and hands them out as final fields.
 * Instances come only from bind, which looks the views up by id, or from inflate, which inflates
 * the drawer_row layout and then calls bind. getRoot returns the row's LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * View binding of the drawer_row layout, one entry of the navigation drawer: icon, title and
 * badge.
 */
public final class DrawerRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IconicsImageView icon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView drawerRowBadge;

    private DrawerRowBinding(@NonNull LinearLayout rootView, @NonNull IconicsImageView icon,
            @NonNull TextView subtitleText, @NonNull TextView drawerRowBadge) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.drawerRowBadge = drawerRowBadge;
    }

    @NonNull
    public static DrawerRowBinding bind(@NonNull View rootView) {
        // The id variable always holds the id looked up last, so a failed lookup names that view
        // in the exception: with the badge found but the icon missing, the message names
        // drawer_row_icon.
        int id = R.id.drawer_row_badge;
        TextView drawerRowBadge = ViewBindings.findChildViewById(rootView, id);
        if (drawerRowBadge != null) {
            id = R.id.drawer_row_icon;
            IconicsImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.drawer_row_text;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // The root is cast to LinearLayout, so binding a view of any other type throws
                    // ClassCastException.
                    return new DrawerRowBinding((LinearLayout) rootView, icon, subtitleText, drawerRowBadge);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DrawerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and then adding by hand keeps root as the row itself; inflating
        // with attach set to true would return the parent, and bind would search from there.
        View root = inflater.inflate(R.layout.drawer_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
