/*
 * A clickable icon that inflates its layout into itself and can set its image from an optional XML
 * drawable attribute. It shows an indicator that setAsActive toggles. Root clicks are forwarded to
 * a no-argument callback set through setClickListener, and until one is set, clicks do nothing.
 * Child views come from lazy loaders that read rootView, so init assigns rootView before it looks
 * up the image.
 */
package com.dordario.ev.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dordario.ev.R;

import unnamed.ContextExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import unnamed.ViewExtensionsKt;

public final class StatisticBookIcon extends FrameLayout {
   private final Lazy imageView;
   private final Lazy indicator;
   /**
    * Null until setClickListener is called. A later call replaces the listener rather than adding
    * another.
    */
   private Function0 clickListener;
   private View rootView;


   public StatisticBookIcon(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.imageView = LazyKt.lazy((new StatisticBookIconImageLoader(this)));
      this.indicator = LazyKt.lazy((new StatisticBookIconIndicatorLoader(this)));
      this.init(context, attrs);
   }

   // Gives the lazy view loaders access to the inflated layout.
   public static final View extractRootView(StatisticBookIcon bookIcon) {
      return bookIcon.rootView;
   }

   private final void init(Context context, AttributeSet attrs) {
      this.rootView = ContextExtensionsKt.inflateView(context, 2131558720, this, true);
      if (attrs != null) {
         TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.StatisticBookIcon);
         Intrinsics.checkNotNullExpressionValue(styledAttributes, "obtainStyledAttributes(...)");
         // A value of -1 means the attribute is absent, so the image keeps whatever the layout
         // defines.
         int drawable = styledAttributes.getResourceId(0, -1);
         if (drawable != -1) {
            this.getImageView().setImageResource(drawable);
         }

         styledAttributes.recycle();
      }

      View root = this.rootView;
      if (root == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
         root = null;
      }

      root.setOnClickListener(clicked -> onRootClicked(this, clicked));
   }

   private static final void onRootClicked(StatisticBookIcon this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // The listener is read at click time, so one set after construction still takes effect.
      Function0 listener = this$0.clickListener;
      if (listener != null) {
         listener.invoke();
      }

   }

   private final ImageView getImageView() {
      return (ImageView)this.imageView.getValue();
   }

   private final FrameLayout getIndicator() {
      return (FrameLayout)this.indicator.getValue();
   }

   public final void setAsActive(boolean active) {
      // When inactive, the indicator is made invisible rather than gone.
      ViewExtensionsKt.setVisibleOrInvisible(this.getIndicator(), active);
   }

   public final void setClickListener(Function0 listener) {
      // A null listener throws before anything is stored.
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.clickListener = listener;
   }
}
