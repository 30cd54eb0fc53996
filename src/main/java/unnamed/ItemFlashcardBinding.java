/*
 * Binds the flashcard item layout. inflate creates the view from a layout resource and hands it to
 * bind, which finds the required text view. bind then wraps both in a holder whose root is the
 * MaterialCardView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.dordario.ev.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding pre layout položky kartičky.
 *
 * Obsahuje koreňový MaterialCardView a jeden TextView.
 */
public final class ItemFlashcardBinding implements ViewBinding {

    private final MaterialCardView rootCard;

    public final TextView textView;

    // Súkromný konštruktor – inicializácia cez inflate/bind.
    private ItemFlashcardBinding(MaterialCardView rootCard,
                                 TextView textView) {
        this.rootCard = rootCard;
        this.textView = textView;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootCard;
    }

    /**
     * Inflatuje layout a spojí ho s triedou {@link ItemFlashcardBinding}.
     */
    public static ItemFlashcardBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attachToParent set to false, so the returned view is the item itself. It
        // is added to parent afterwards only on request, and parent must not be null in that case.
        View view = inflater.inflate(2131558664, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Spojí view s triedou {@link ItemFlashcardBinding}.
     */
    public static ItemFlashcardBinding bind(View rootView) {
        int id;

        id = R.id.text_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        // A layout without the text view fails at once with the missing resource's name. A root
        // that is not a MaterialCardView fails on the cast below.
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemFlashcardBinding((MaterialCardView) rootView, textView);
    }
}
