/*
 * Extension helpers that build view animations from ViewAnimatorKt steps combined by
 * ButtonAnimations.merge. Each returns the Disposable from subscribe, so the caller can dispose
 * it. Four helpers (slideInAndFadeIn, slideInFadeIn400, slideInFrom50, fadeInOnly) run a fadeOut
 * step and pass subscribe a local restore lambda. That lambda hides the view and resets alpha to
 * 1, and all but fadeInOnly also reset translationY to a value saved at the start. The other four
 * (fadeSlideIn, slideFromAbove600, slideFromAbove50, fadeIn600) first make the view visible with
 * alpha 0, and subscribe without a callback. The $default methods map an omitted offset to -1.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

public abstract class ViewAnimationsKt {
   public static final Disposable slideInAndFadeIn(View $this$slideInAndFadeIn, float offset) {
      Intrinsics.checkNotNullParameter($this$slideInAndFadeIn, "<this>");
      // -1 means no offset was given, so the current translationY is used; only an explicit offset
      // is passed through dpToPx. An explicit offset of -1 therefore cannot be requested.
      float translationY = offset == -1.0F ? $this$slideInAndFadeIn.getTranslationY() : ViewAnimatorKt.dpToPx(offset);
      // Restores the view once the animation completes.
      final class RestoreView extends Lambda implements Function0 {
         RestoreView() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }

         public final void run() {
            ViewExtensionsKt.hide($this$slideInAndFadeIn);
            $this$slideInAndFadeIn.setTranslationY(translationY);
            $this$slideInAndFadeIn.setAlpha(1.0F);
         }
      }
      // Both steps use 200 ms, and fadeTo gets 30 as is, with no dpToPx conversion. The
      // translationY chosen above is applied only when RestoreView runs.
      return ButtonAnimations.INSTANCE.merge(ViewAnimatorKt.fadeTo$default($this$slideInAndFadeIn, 30.0F, 200L, null, null, false, 28, null), ViewAnimatorKt.fadeOut$default($this$slideInAndFadeIn, 200L, null, null, false, 14, null)).subscribe(new RestoreView()::invoke);
   }

   /**
    * Bridge for calls that omit offset: when bit 1 of mask is set, offset becomes -1. For example,
    * mask 1 makes slideInAndFadeIn keep the current translationY.
    */
   public static Disposable slideInAndFadeIn$default(View view, float offset, int mask, Object marker) {
      if ((mask & 1) != 0) {
         offset = -1.0F;
      }

      return slideInAndFadeIn(view, offset);
   }

   public static final Disposable fadeSlideIn(View $this$fadeSlideIn, float offset) {
      Intrinsics.checkNotNullParameter($this$fadeSlideIn, "<this>");
      ViewExtensionsKt.setVisible($this$fadeSlideIn);
      float targetTranslation;
      // This value is read before the view is moved to 30 dp below, so -1 means the view returns
      // to its position from before the call. An explicit offset is passed as given, whereas
      // slideInAndFadeIn converts it with dpToPx.
      if (offset == -1.0F) {
         targetTranslation = $this$fadeSlideIn.getTranslationY();
      } else {
         targetTranslation = offset;
      }

      // Sets the starting state that the merged steps move from: fully transparent and shifted by
      // dpToPx(30).
      $this$fadeSlideIn.setAlpha(0.0F);
      $this$fadeSlideIn.setTranslationY(ViewAnimatorKt.dpToPx(30.0F));
      // No completion callback, so the view stays visible at the end state the steps leave it in.
      Disposable disposable = ButtonAnimations.INSTANCE.merge(ViewAnimatorKt.fadeIn$default($this$fadeSlideIn, 200L, null, null, false, 14, null), ViewAnimatorKt.fadeTo$default($this$fadeSlideIn, targetTranslation, 200L, null, null, false, 28, null)).subscribe();
      Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
      return disposable;
   }

   public static Disposable fadeSlideIn$default(View view, float offset, int mask, Object marker) {
      // Same default mapping as slideInAndFadeIn$default: mask bit 1 turns offset into -1.
      if ((mask & 1) != 0) {
         offset = -1.0F;
      }

      return fadeSlideIn(view, offset);
   }

   public static final Disposable slideInFadeIn400(View $this$slideInFadeIn400, float offset) {
      Intrinsics.checkNotNullParameter($this$slideInFadeIn400, "<this>");
      // The restore value is the current translation, while offset goes unconverted to
      // fadeTo over 400 ms.
      float translationY = $this$slideInFadeIn400.getTranslationY();
      ButtonAnimations animations = ButtonAnimations.INSTANCE;
      Long duration = 400L;
      // Restores the view once the animation completes.
      final class RestoreView extends Lambda implements Function0 {
         RestoreView() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }

         public final void run() {
            ViewExtensionsKt.hide($this$slideInFadeIn400);
            $this$slideInFadeIn400.setTranslationY(translationY);
            $this$slideInFadeIn400.setAlpha(1.0F);
         }
      }
      // Both steps use 400 ms. RestoreView then hides the view and puts back the translation saved
      // before the animation started.
      return animations.merge(ViewAnimatorKt.fadeTo$default($this$slideInFadeIn400, offset, duration, null, null, false, 28, null), ViewAnimatorKt.fadeOut$default($this$slideInFadeIn400, duration, null, null, false, 14, null)).subscribe(new RestoreView()::invoke);
   }

   public static final Disposable slideFromAbove600(View $this$slideFromAbove600, float offset) {
      Intrinsics.checkNotNullParameter($this$slideFromAbove600, "<this>");
      ViewExtensionsKt.setVisible($this$slideFromAbove600);
      $this$slideFromAbove600.setAlpha(0.0F);
      // Must be saved before the next line overwrites it. The fadeTo step targets this value; for
      // example, a saved 0 with offset 20 starts at dpToPx(20) and moves toward 0.
      float translationY = $this$slideFromAbove600.getTranslationY();
      // Here offset goes through dpToPx, unlike in slideInFadeIn400 and fadeSlideIn.
      $this$slideFromAbove600.setTranslationY(ViewAnimatorKt.dpToPx(offset));
      Long duration = 600L;
      ButtonAnimations animations = ButtonAnimations.INSTANCE;
      Disposable disposable = animations.merge(ViewAnimatorKt.fadeIn$default($this$slideFromAbove600, duration, null, null, false, 14, null), ViewAnimatorKt.fadeTo$default($this$slideFromAbove600, translationY, duration, null, null, false, 28, null)).subscribe();
      Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
      return disposable;
   }

   public static final Disposable slideInFrom50(View $this$slideInFrom50) {
      Intrinsics.checkNotNullParameter($this$slideInFrom50, "<this>");
      // Saved so that RestoreView can undo the movement that fadeTo makes toward the raw value 50.
      float translationY = $this$slideInFrom50.getTranslationY();
      ButtonAnimations animations = ButtonAnimations.INSTANCE;
      Long duration = 400L;
      // Restores the view once the animation completes.
      final class RestoreView extends Lambda implements Function0 {
         RestoreView() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }

         public final void run() {
            ViewExtensionsKt.hide($this$slideInFrom50);
            $this$slideInFrom50.setTranslationY(translationY);
            $this$slideInFrom50.setAlpha(1.0F);
         }
      }
      return animations.merge(ViewAnimatorKt.fadeTo$default($this$slideInFrom50, 50.0F, duration, null, null, false, 28, null), ViewAnimatorKt.fadeOut$default($this$slideInFrom50, duration, null, null, false, 14, null)).subscribe(new RestoreView()::invoke);
   }

   public static final Disposable slideFromAbove50(View $this$slideFromAbove50) {
      Intrinsics.checkNotNullParameter($this$slideFromAbove50, "<this>");
      ViewExtensionsKt.setVisible($this$slideFromAbove50);
      // Read before the next two lines change alpha and translation, so the fadeTo step returns
      // the view to where it began.
      float translationY = $this$slideFromAbove50.getTranslationY();
      $this$slideFromAbove50.setAlpha(0.0F);
      $this$slideFromAbove50.setTranslationY(ViewAnimatorKt.dpToPx(50.0F));
      Long duration = 600L;
      ButtonAnimations animations = ButtonAnimations.INSTANCE;
      Disposable disposable = animations.merge(ViewAnimatorKt.fadeIn$default($this$slideFromAbove50, duration, null, null, false, 14, null), ViewAnimatorKt.fadeTo$default($this$slideFromAbove50, translationY, duration, null, null, false, 28, null)).subscribe();
      Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
      return disposable;
   }

   public static final Disposable fadeInOnly(View $this$fadeInOnly) {
      Intrinsics.checkNotNullParameter($this$fadeInOnly, "<this>");
      // Restores the view once the animation completes.
      final class RestoreAlpha extends Lambda implements Function0 {
         RestoreAlpha() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.run();
            return Unit.INSTANCE;
         }

         public final void run() {
            ViewExtensionsKt.hide($this$fadeInOnly);
            $this$fadeInOnly.setAlpha(1.0F);
         }
      }
      // merge gets a single fadeOut step. On completion the view is hidden and alpha is reset to
      // 1, while translationY is left untouched.
      return ButtonAnimations.INSTANCE.merge(ViewAnimatorKt.fadeOut$default($this$fadeInOnly, 400L, null, null, false, 14, null)).subscribe(new RestoreAlpha()::invoke);
   }

   public static final Disposable fadeIn600(View $this$fadeIn600) {
      Intrinsics.checkNotNullParameter($this$fadeIn600, "<this>");
      // The view is made visible and set to alpha 0 first, so the 600 ms fadeIn starts from fully
      // transparent.
      ViewExtensionsKt.setVisible($this$fadeIn600);
      $this$fadeIn600.setAlpha(0.0F);
      Disposable disposable = ButtonAnimations.INSTANCE.merge(ViewAnimatorKt.fadeIn$default($this$fadeIn600, 600L, null, null, false, 14, null)).subscribe();
      Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
      return disposable;
   }
}
