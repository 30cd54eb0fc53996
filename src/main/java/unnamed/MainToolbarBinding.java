/*
 * Binds the toolbar layout's five child views to typed fields so callers reach them without
 * repeated lookups. bind() finds each child by id under the given root, stops at the first one
 * that is absent and throws naming it. Otherwise it keeps the root as a Toolbar and returns the
 * binding, whose getRoot() hands that Toolbar back.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.CircularImageView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the main_toolbar layout, the main screen's toolbar: drawer menu button (with
 * its badge), logo or user photo, and the action button.
 */
public final class MainToolbarBinding implements ViewBinding {
    /**
     * Set only through bind(), which casts the passed view, so it is always the Toolbar the
     * children were found in.
     */
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final MaterialButton menuButton;

    @NonNull
    public final ImageView toolbarLogo;

    @NonNull
    public final FrameLayout toolbarMenuBadge;

    @NonNull
    public final CircularImageView toolbarUserPhoto;

    private MainToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView actionButton,
            @NonNull MaterialButton menuButton, @NonNull ImageView toolbarLogo,
            @NonNull FrameLayout toolbarMenuBadge, @NonNull CircularImageView toolbarUserPhoto) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.menuButton = menuButton;
        this.toolbarLogo = toolbarLogo;
        this.toolbarMenuBadge = toolbarMenuBadge;
        this.toolbarUserPhoto = toolbarUserPhoto;
    }

    @NonNull
    public static MainToolbarBinding bind(@NonNull View rootView) {
        // id always holds the id last looked up, so when a lookup fails the throw below names that
        // view; for example, a missing logo leaves id at R.id.toolbar_logo.
        int id = R.id.toolbar_action_button;
        ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.toolbar_menu_button;
            MaterialButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton != null) {
                id = R.id.toolbar_logo;
                ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
                if (toolbarLogo != null) {
                    id = R.id.toolbar_menu_badge;
                    FrameLayout toolbarMenuBadge = ViewBindings.findChildViewById(rootView, id);
                    if (toolbarMenuBadge != null) {
                        id = R.id.toolbar_user_photo;
                        CircularImageView toolbarUserPhoto = ViewBindings.findChildViewById(rootView, id);
                        if (toolbarUserPhoto != null) {
                            // The cast throws ClassCastException if the root is not a Toolbar,
                            // even when every child was found.
                            return new MainToolbarBinding((Toolbar) rootView, actionButton, menuButton,
                                    toolbarLogo, toolbarMenuBadge, toolbarUserPhoto);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the nested ifs mean the views after it were
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }
}
