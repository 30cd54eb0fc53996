/*
 * Binds the views of the card_item layout, whose root must be a MaterialCardView, to typed fields.
 * inflate builds the view tree from the layout and then calls bind. bind finds six required
 * children by ID and fails with the name of the first one it cannot find. Callers then read the
 * fields and getRoot; nothing is looked up again.
 */
package unnamed;

import com.dordario.ev.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
   private final MaterialCardView rootView;
   public final ImageView image;
   public final FrameLayout frame;
   public final TextView primaryAmount;
   public final TextView countText;
   public final TextView secondaryAmount;
   public final TextView titleText;

   /**
    * The primary_currency view is stored in countText and the secondary_currency view in
    * titleText; the parameter names follow the layout IDs.
    */
   private CardItemBinding(MaterialCardView rootView, ImageView image, FrameLayout imageHolder, TextView primaryAmount, TextView primaryCurrency, TextView secondaryAmount, TextView secondaryCurrency) {
      this.rootView = rootView;
      this.image = image;
      this.frame = imageHolder;
      this.primaryAmount = primaryAmount;
      this.countText = primaryCurrency;
      this.secondaryAmount = secondaryAmount;
      this.titleText = secondaryCurrency;
   }

   public static CardItemBinding bind(View view) {
      // id always holds the ID being searched for, so when a lookup returns null and control falls
      // to the throw, the message names that view. For example, a layout lacking primary_amount
      // reports primary_amount even though image and image_holder were found.
      int id = R.id.image;
      ImageView image = (ImageView)ViewBindings.findChildViewById(view, R.id.image);
      if (image != null) {
         id = R.id.image_holder;
         FrameLayout imageHolder = (FrameLayout)ViewBindings.findChildViewById(view, R.id.image_holder);
         if (imageHolder != null) {
            id = R.id.primary_amount;
            TextView primaryAmount = (TextView)ViewBindings.findChildViewById(view, R.id.primary_amount);
            if (primaryAmount != null) {
               id = R.id.primary_currency;
               TextView primaryCurrency = (TextView)ViewBindings.findChildViewById(view, R.id.primary_currency);
               if (primaryCurrency != null) {
                  id = R.id.secondary_amount;
                  TextView secondaryAmount = (TextView)ViewBindings.findChildViewById(view, R.id.secondary_amount);
                  if (secondaryAmount != null) {
                     id = R.id.secondary_currency;
                     TextView secondaryCurrency = (TextView)ViewBindings.findChildViewById(view, R.id.secondary_currency);
                     if (secondaryCurrency != null) {
                        // The cast fails with ClassCastException if the root view is not a
                        // MaterialCardView.
                        return new CardItemBinding((MaterialCardView)view, image, imageHolder, primaryAmount, primaryCurrency, secondaryAmount, secondaryCurrency);
                     }
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false and adding the view afterwards keeps the returned view
      // the inflated root rather than the parent, which is what bind needs.
      View view = inflater.inflate(R.layout.card_item, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public MaterialCardView getRoot() {
      return this.rootView;
   }
}
