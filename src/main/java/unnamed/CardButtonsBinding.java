/*
 * Typed view holder for the card_buttons layout: two CardViewButton instances, an ImageView and a
 * TextView inside a FrameLayout root. inflate builds the layout unattached, optionally adds it to
 * the parent and hands it to bind. bind looks up the four children by id in a fixed order and
 * either returns the binding or throws on the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.CardViewButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardButtonsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardViewButton firstButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final CardViewButton secondButton;

    private CardButtonsBinding(@NonNull FrameLayout rootView, @NonNull CardViewButton firstButton,
            @NonNull CardViewButton secondButton, @NonNull ImageView iconView, @NonNull TextView labelView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @NonNull
    public static CardButtonsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a failed lookup leaves this block with id naming that
        // view; e.g. if card_icon is missing, both buttons were already found and the exception
        // message names card_icon's resource.
        missingId: {
            id = R.id.card_button_first;
            CardViewButton firstButton = ViewBindings.findChildViewById(rootView, R.id.card_button_first);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.card_button_second;
            CardViewButton secondButton = ViewBindings.findChildViewById(rootView, R.id.card_button_second);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.card_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.card_icon);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.card_label;
            TextView labelView = ViewBindings.findChildViewById(rootView, R.id.card_label);
            if (labelView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new CardButtonsBinding((FrameLayout) rootView, firstButton, secondButton,
                    iconView, labelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view manually keeps the inflated root
        // as the view passed to bind; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.card_buttons, parent, false);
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
