/*
 * Binds the item_word_list layout. inflate inflates it detached, adds it to the parent when asked,
 * then calls bind. bind casts the root to the card and looks up the word text, throwing when that
 * view is absent. The same card object is stored both as the root and as rowWordListItemCard.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout item_word_list: the card (also the root) and its word text.
 */
public final class ItemWordListBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView rowWordListItemCard;

    @NonNull
    public final TextView rowWordListItemTitle;

    private ItemWordListBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView rowWordListItemCard,
            @NonNull TextView rowWordListItemTitle) {
        this.rootView = rootView;
        this.rowWordListItemCard = rowWordListItemCard;
        this.rowWordListItemTitle = rowWordListItemTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemWordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false and added by hand, so bind always
        // receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_word_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordListBinding bind(@NonNull View rootView) {
        // The card is the root view itself.
        MaterialCardView card = (MaterialCardView) rootView;
        // findChildViewById searches rootView's descendants for the word text id.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.row_word_list_item_word_text);
        if (title == null) {
            // When the title is missing, the exception message names the missing view by its
            // resource name.
            String missingId = rootView.getResources().getResourceName(R.id.row_word_list_item_word_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The card is passed twice because it is both the root and the card field.
        return new ItemWordListBinding(card, card, title);
    }
}
