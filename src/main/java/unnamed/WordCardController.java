/*
 * Binds the picture section of a word view to a card inside a fragment. It holds the fragment only
 * through a WeakReference and hands the section, presenter and reference to the WordCardBinder
 * base through overrides. The card view is looked up lazily by a fixed id through the base's
 * findFragmentView. bind runs the base binding first and then, when the data has an image, loads
 * the image size and sets the card's width to match. animateOut calls slideFromAbove600 on the
 * card when it exists.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dordario.ev.view.unit.fragment.word.viewUpdater.model.WordSections;
import com.google.android.material.card.MaterialCardView;

import java.lang.ref.WeakReference;

public final class WordCardController extends WordCardBinder {
   private final WeakReference fragmentRef;
   private final SoundBarPresenter presenter;
   private final WordSections sections;
   /**
    * Kotlin lazy keeps the first lookup result, null included, so a card missing at first access
    * is never looked up again for this controller.
    */
   private final Lazy cardView;

   public WordCardController(WeakReference weakFragment, SoundBarPresenter presenter) {
      super();
      Intrinsics.checkNotNullParameter(weakFragment, "weakFragment");
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      this.fragmentRef = weakFragment;
      this.presenter = presenter;
      this.sections = WordSections.PICTURE;
      // Looks the card view up on first access
      final class CardViewLookup extends Lambda implements Function0 {
         CardViewLookup() {
            super(0);
         }

         @Override
         public final MaterialCardView invoke() {
            return (MaterialCardView)WordCardController.findViewOf(WordCardController.this, 2131363181);
         }
      }
      this.cardView = kotlin.LazyKt.lazy(new CardViewLookup());
   }

   @Override
   public MaterialCardView getCardView() {
      return (MaterialCardView)this.cardView.getValue();
   }

   /**
    * Called by CardViewLookup to run findFragmentView on the given controller.
    */
   public static final View findViewOf(WordCardController controller, int id) {
      return controller.findFragmentView(id);
   }

   private final void updateImageWidth(WordViewData.Picture wordViewData) {
      // A null result skips the size load and leaves the card width unchanged.
      ImageView imageView = (ImageView)this.findFragmentView(2131363180);
      if (imageView != null) {
         // Applies the loaded image width to the card
         final class WidthUpdater extends Lambda implements Function1 {
            WidthUpdater() {
               super(1);
            }

            public final void updateWidth(Integer it) {
               // A null size is ignored; otherwise a value such as 480 becomes the card's layout
               // width.
               if (it != null) {
                  int width = (Integer)it;
                  View card = WordCardController.this.getCardView();
                  ViewGroup.LayoutParams layoutParams;
                  if (card != null) {
                     layoutParams = card.getLayoutParams();
                  } else {
                     layoutParams = null;
                  }

                  if (layoutParams != null) {
                     layoutParams.width = width;
                  }

                  // Setting the params back makes the card lay itself out again with the new
                  // width; changing the width field alone does not request a layout.
                  card = WordCardController.this.getCardView();
                  if (card != null) {
                     card.setLayoutParams(layoutParams);
                  }
               }

            }

            @Override
            public Object invoke(Object p1) {
               this.updateWidth((Integer)p1);
               return Unit.INSTANCE;
            }
         }
         ImageUtilsKt.loadImageSize(
            (ImageView)imageView, wordViewData.getImage(), wordViewData.getImageSize(), new WidthUpdater()
         );
      }

   }

   @Override
   public SoundBarPresenter getPresenter() {
      return this.presenter;
   }

   @Override
   public WeakReference getFragmentRef() {
      return this.fragmentRef;
   }

   @Override
   public WordSections getSection() {
      return this.sections;
   }

   @Override
   public void animateOut() {
      MaterialCardView it = this.getCardView();
      if (it != null) {
         ViewAnimationsKt.slideFromAbove600((View)it, 20.0F);
      }
   }

   public void bind(WordViewData.Picture wordViewData) {
      Intrinsics.checkNotNullParameter(wordViewData, "wordViewData");
      super.bind(wordViewData);
      // The width update follows the base binding and runs only when hasImage is true.
      if (wordViewData.hasImage()) {
         this.updateImageWidth(wordViewData);
      }

   }
}
