/*
 * A FrameLayout overlay that inflates its layout into itself, applies optional XML attributes for
 * text, background colour, card styling and auto-hide, then marks itself gone. setLoading shows or
 * hides it with the animated dots. setVisibleWithoutProgress shows the plain progress bar instead,
 * and updateProgress drives that bar. Child views are resolved lazily by loader objects that read
 * rootView through extractRootView, so init must assign rootView before any getter runs. Clicks on
 * the root go to dismiss.
 */
package com.dordario.ev.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordario.ev.R;
import com.dordario.ev.libraries.dotProgress.DilatingDotsProgressBar;
import com.google.android.material.card.MaterialCardView;

import unnamed.ContextExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import unnamed.ViewExtensionsKt;

public final class ProgressView extends FrameLayout {
   /**
    * Each Lazy wraps a loader bound to this widget. It runs findViewById once, on the first getter
    * call, and caches the result.
    */
   private final Lazy progressText;
   private final Lazy progress;
   private final Lazy progressBar;
   private final Lazy cardView;
   /**
    * Assigned once by init. The loaders read it through extractRootView.
    */
   private View rootView;
   /**
    * Read from attribute index 0 with a default of false. It stays false when attrs is null.
    */
   private boolean autoHide;


   public ProgressView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // The lazies are created before init because init immediately calls getProgressText and
      // getCardView. They only resolve after init has set rootView.
      this.progressText = LazyKt.lazy((new ProgressViewTextLoader(this)));
      this.progress = LazyKt.lazy((new ProgressViewDotsLoader(this)));
      this.progressBar = LazyKt.lazy((new ProgressViewBarLoader(this)));
      this.cardView = LazyKt.lazy((new ProgressViewCardLoader(this)));
      this.init(context, attrs);
   }

   // Gives the lazy view loaders access to the inflated layout.
   public static final View extractRootView(ProgressView progressView) {
      return progressView.rootView;
   }

   private final void init(Context context, AttributeSet attrs) {
      // Inflates with attachment to this widget. This must come before any lazy getter, or the
      // loaders throw for "view".
      this.rootView = ContextExtensionsKt.inflateView(context, 2131558647, this, true);
      if (attrs != null) {
         TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
         Intrinsics.checkNotNullExpressionValue(styledAttributes, "obtainStyledAttributes(...)");
         String text = styledAttributes.getString(2);
         // A value of -1 means no colour attribute was given, so the background is left as
         // inflated.
         int backgroundColorRes = styledAttributes.getResourceId(1, -1);
         boolean showCard = styledAttributes.getBoolean(3, true);
         this.autoHide = styledAttributes.getBoolean(0, false);
         this.setTextIfPresent(this.getProgressText(), text);
         // The label is visible only for non-blank text. For example, null, "" or "  " hide it,
         // while "Loading" shows it.
         ViewExtensionsKt.setVisibleOrGone(this.getProgressText(), !(text == null || StringsKt.isBlank(text)));
         if (backgroundColorRes != -1) {
            View root = this.rootView;
            if (root == null) {
               Intrinsics.throwUninitializedPropertyAccessException("view");
               root = null;
            }

            root.setBackgroundColor(ContextExtensionsKt.getColorValue(context, backgroundColorRes));
         }

         // When the card is turned off, its background is replaced by a framework colour resource
         // and its elevation is set to zero.
         if (!showCard) {
            this.getCardView().setCardBackgroundColor(ContextExtensionsKt.getColorValue(context, 17170445));
            this.getCardView().setCardElevation(0.0F);
         }

         // The bar is hidden only on this attributed path. With null attrs, it keeps its layout
         // state.
         ViewExtensionsKt.setGone((ProgressBar)this.getProgressBar());
         // The TypedArray is recycled only after every attribute has been read from it.
         styledAttributes.recycle();
      }

      View root = this.rootView;
      if (root == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
         root = null;
      }

      // The root click calls dismiss and discards its boolean result.
      root.setOnClickListener(clicked -> onRootClicked(this, clicked));
      // The widget stays gone until setLoading or setVisibleWithoutProgress shows it.
      ViewExtensionsKt.setGone(this);
   }

   private static final void onRootClicked(ProgressView this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.dismiss();
   }

   /**
    * Null or blank values leave the previous text in place. Callers hide the label separately.
    */
   private final void setTextIfPresent(TextView textView, String value) {
      if (value != null && !StringsKt.isBlank(value)) {
         textView.setText(value);
      }
   }

   private final MaterialCardView getCardView() {
      return (MaterialCardView)this.cardView.getValue();
   }

   private final DilatingDotsProgressBar getProgress() {
      return (DilatingDotsProgressBar)this.progress.getValue();
   }

   private final ProgressBar getProgressBar() {
      return (ProgressBar)this.progressBar.getValue();
   }

   private final TextView getProgressText() {
      return (TextView)this.progressText.getValue();
   }

   // Consumes the click while shown; hides the view only when auto-hide is enabled.
   public final boolean dismiss() {
      // isShown is false unless this view and all its ancestors are visible and attached to a
      // window. In that case nothing is consumed.
      if (this.isShown()) {
         if (this.autoHide) {
            this.setLoading(false);
         }
         return true;
      }

      return false;
   }

   /**
    * The bar is always hidden. The dots animation starts or stops to match the visible argument.
    */
   public final void setLoading(boolean visible) {
      ViewExtensionsKt.setVisibleOrGone(this, visible);
      ViewExtensionsKt.setGone(this.getProgressBar());
      if (visible) {
         this.getProgress().show();
      } else {
         this.getProgress().hide();
      }

   }

   /**
    * The bar is set visible whatever the argument is, and the dots are always hidden.
    */
   public final void setVisibleWithoutProgress(boolean visible) {
      ViewExtensionsKt.setVisibleOrGone(this, visible);
      ViewExtensionsKt.setVisible(this.getProgressBar());
      this.getProgress().hide();
   }

   /**
    * Indeterminate mode is set before the progress value. Neither call changes visibility.
    */
   public final void updateProgress(int progress, boolean indeterminate) {
      this.getProgressBar().setIndeterminate(indeterminate);
      this.getProgressBar().setProgress(progress);
   }

   public final void setProgressText(String text) {
      this.setTextIfPresent(this.getProgressText(), text);
      ViewExtensionsKt.setVisibleOrGone(this.getProgressText(), !(text == null || StringsKt.isBlank(text)));
   }

   /**
    * -1 works as a sentinel: it clears the text to "" and hides the label. Any other value is
    * passed to setText as a string resource id.
    */
   public final void setProgressText(int text) {
      TextView textView;
      if (text != -1) {
         textView = this.getProgressText();
         textView.setText(text);
      } else {
         textView = this.getProgressText();
         textView.setText((CharSequence)"");
      }

      // The lazy returns the same cached TextView, so fetching it again is cheap.
      textView = this.getProgressText();
      ViewExtensionsKt.setVisibleOrGone(textView, text != -1);
   }
}
