/*
 * Binds the note section of a word card and always reports WordSections.NOTE as its section. The
 * card and text views are found through findFragmentView on first use, and Kotlin's lazy then
 * keeps that result for every later call, including a null result. bindWordData passes the data to
 * the base bind first. It then sets the note text, makes it clickable with a callback that does
 * nothing, and installs a long-click handler that returns the presenter's onNoteLongClick answer.
 * The fragment reference is supplied by the caller and returned unchanged by getFragmentRef.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import com.dordario.ev.view.unit.fragment.word.viewUpdater.model.WordSections;
import com.google.android.material.card.MaterialCardView;

import java.lang.ref.WeakReference;

public final class WordCardHolder extends WordCardBinder {
   /**
    * Held as given; a WeakReference does not keep its target from being collected.
    */
   private final WeakReference weakFragment;
   private final SoundBarPresenter presenter;
   private final WordSections sections;
   private final kotlin.Lazy cardView$delegate;
   private final kotlin.Lazy textView$delegate;

   public WordCardHolder(WeakReference weakFragment, SoundBarPresenter presenter) {
      super();
      Intrinsics.checkNotNullParameter(weakFragment, "weakFragment");
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      this.weakFragment = weakFragment;
      this.presenter = presenter;
      // Fixed at construction, so getSection always returns NOTE.
      this.sections = WordSections.NOTE;
      final class CardViewProvider extends Lambda implements Function0 {
         CardViewProvider() {
            super(0);
         }

         @Override
         public final MaterialCardView invoke() {
            // The lookup result is cast to MaterialCardView; a view of another type fails with
            // ClassCastException on first access.
            return (MaterialCardView)findViewById(WordCardHolder.this, 2131363179);
         }
      }
      // The lookup runs on the first getCardView call, not here, and that result is reused
      // afterwards.
      this.cardView$delegate = kotlin.LazyKt.lazy(new CardViewProvider());
      final class TextViewProvider extends Lambda implements Function0 {
         TextViewProvider() {
            super(0);
         }

         @Override
         public final TextView invoke() {
            return (TextView)findViewById(WordCardHolder.this, 2131363178);
         }
      }
      this.textView$delegate = kotlin.LazyKt.lazy(new TextViewProvider());
   }

   /**
    * Static bridge that lets the provider lambdas reach findFragmentView on the holder they
    * capture.
    */
   public static final View findViewById(WordCardHolder $this, int id) {
      return $this.findFragmentView(id);
   }

   private final TextView getTextView() {
      return (TextView)this.textView$delegate.getValue();
   }

   private static final boolean onTextLongClick(WordCardHolder this$0, View v) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // The boolean goes back to Android as the long-click result; true marks the event as
      // consumed.
      return this$0.getPresenter().onNoteLongClick();
   }

   @Override
   public MaterialCardView getCardView() {
      return (MaterialCardView)this.cardView$delegate.getValue();
   }

   @Override
   public SoundBarPresenter getPresenter() {
      return this.presenter;
   }

   @Override
   public WeakReference getFragmentRef() {
      return this.weakFragment;
   }

   @Override
   public WordSections getSection() {
      return this.sections;
   }

   public void bindWordData(WordViewData.Note wordViewData) {
      Intrinsics.checkNotNullParameter(wordViewData, "wordViewData");
      // The base bind runs before any text work, in the same order on every bind.
      super.bind(wordViewData);
      TextView textView = this.getTextView();
      // Each step rereads the lazy view, which is the same cached instance; a null view skips that
      // step without failing.
      if (textView != null) {
         setTextAndSizeAndVisibility$default(this, textView, wordViewData.getNote(), true, 0.0F, false, 12, null);
      }

      textView = this.getTextView();
      if (textView != null) {
         // Clicks on the clickable text go to NoOpAction, which does nothing.
         setClickableText(textView, wordViewData.getNote(), NoOpAction.INSTANCE);
      }

      textView = this.getTextView();
      if (textView != null) {
         WordCardHolder holder = this;
         // setOnLongClickListener replaces any earlier listener, so rebinding does not stack
         // handlers.
         textView.setOnLongClickListener(view -> onTextLongClick(holder, view));
      }

   }

   // Click callback that does nothing.
   static final class NoOpAction extends Lambda implements Function0 {
      /**
       * One shared instance; it holds no state, so reusing it across binds is harmless.
       */
      public static final NoOpAction INSTANCE = new NoOpAction();

      NoOpAction() {
         super(0);
      }

      @Override
      public Object invoke() {
         this.run();
         return Unit.INSTANCE;
      }

      public final void run() {
      }
   }
}
