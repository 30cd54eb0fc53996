/*
 * A playback control bar: it inflates its own layout, finds its buttons and seek bar lazily, keeps
 * repeat and speed state, and forwards user actions to one optional SoundBarListener. Repeat and
 * speed clicks are wired during construction and update local state before notifying. Play,
 * previous, next and close are wired only by bindActions, through throttled click subscriptions
 * held in a CompositeDisposable that checkDisposable clears. The host drives the bar back through
 * updateProgress, setSpeedMode, setRepeatEnabled and the play or pause icon methods, and swaps it
 * with a sound button through container-transform transitions.
 */
package com.dordario.ev.view.widgets.wordSoundBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.dordario.ev.R;
import com.dordario.ev.util.fonts.AppFontIcons;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import kotlin.NoWhenBranchMatchedException;

import kotlin.LazyKt;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.ContextExtensionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import unnamed.ImageUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import com.mikepenz.iconics.typeface.IIcon;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import com.google.android.material.transition.MaterialContainerTransform;
import androidx.transition.TransitionManager;
import unnamed.ViewExtensionsKt;

public final class SoundBarView extends FrameLayout {
   /**
    * Each Lazy runs its locator once, on first getValue, and then caches the view. Every locator
    * reads the view field, so none may be touched before init stores the inflated layout.
    */
   private final Lazy soundBarRepeatBtn;
   private final Lazy soundBarPreviousBtn;
   private final Lazy soundBarPlayBtn;
   private final Lazy soundBarNextBtn;
   private final Lazy soundBarSpeedBtn;
   private final Lazy soundBarCloseBtn;
   private final Lazy soundBarSeekBar;
   /**
    * Root of the inflated layout, set in init. The locators and both transitions throw if they
    * find it still null.
    */
   private View view;
   private SoundSpeedMode speedMode;
   /**
    * Null until setOnEventUpdateListener is called. Every callback checks it, so events that
    * arrive earlier are dropped.
    */
   private SoundBarListener listener;
   private boolean repeatOn;
   /**
    * Holds the throttled click subscriptions. It is replaced rather than reused after dispose,
    * because a disposed CompositeDisposable disposes anything added to it later.
    */
   private CompositeDisposable disposables;

   public SoundBarView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // The Lazy holders must exist before init runs below, since init already calls several of
      // these getters.
      this.soundBarRepeatBtn = LazyKt.lazy(new RepeatButtonLocator(this));
      this.soundBarPreviousBtn = LazyKt.lazy(new PreviousButtonLocator(this));
      this.soundBarPlayBtn = LazyKt.lazy(new PlayButtonLocator(this));
      this.soundBarNextBtn = LazyKt.lazy(new NextButtonLocator(this));
      this.soundBarSpeedBtn = LazyKt.lazy(new SpeedButtonLocator(this));
      this.soundBarCloseBtn = LazyKt.lazy(new CloseButtonLocator(this));
      this.soundBarSeekBar = LazyKt.lazy(new SeekBarLocator(this));
      this.disposables = new CompositeDisposable();
      // The mode starts at normal speed. The speed icon is not drawn here, only by setSpeedMode or
      // a speed click.
      this.speedMode = SoundSpeedMode.SPEED_100;
      Intrinsics.checkNotNullParameter(context, "context");
      this.init(context, attrs);
   }

   // Gives the view locators access to the inflated layout.
   public static final View getRootView(SoundBarView soundBar) {
      return soundBar.view;
   }

   private final IconicsImageView getSoundBarCloseBtn() {
      // Forces the lazy lookup. If findViewById found nothing, the not-null check throws instead
      // of returning null; the other getters below work the same way.
      Object value = this.soundBarCloseBtn.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
      return (IconicsImageView)value;
   }

   private final IconicsImageView getSoundBarNextBtn() {
      Object value = this.soundBarNextBtn.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
      return (IconicsImageView)value;
   }

   private final IconicsImageView getSoundBarPlayBtn() {
      Object value = this.soundBarPlayBtn.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
      return (IconicsImageView)value;
   }

   private final IconicsImageView getSoundBarPreviousBtn() {
      Object value = this.soundBarPreviousBtn.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
      return (IconicsImageView)value;
   }

   private final IconicsImageView getSoundBarRepeatBtn() {
      Object value = this.soundBarRepeatBtn.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
      return (IconicsImageView)value;
   }

   private final SeekBar getSoundBarSeekBar() {
      Object value = this.soundBarSeekBar.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
      return (SeekBar)value;
   }

   private final IconicsImageView getSoundBarSpeedBtn() {
      Object value = this.soundBarSpeedBtn.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
      return (IconicsImageView)value;
   }

   /**
    * Enabled buttons are drawn in the inactive colour and disabled ones in the disabled colour.
    * The enabled flag is also set on the view itself.
    */
   private final void setEnabledIcon(IconicsImageView button, IIcon icon, int sizeRes, boolean enabled) {
      int colorRes = enabled ? R.color.misc_icon_inactive_color : R.color.misc_icon_disabled_color;
      Context context = button.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      button.setIcon(ImageUtilsKt.iconWithStyle(context, icon, sizeRes, colorRes));
      button.setEnabled(enabled);
   }

   /**
    * Unlike setEnabledIcon, this only recolours: active uses the playing colour, otherwise the
    * inactive colour, and the enabled state is left as it is.
    */
   private final void setActiveIcon(IconicsImageView button, IIcon icon, int sizeRes, boolean active) {
      int colorRes = active ? R.color.misc_icon_playing_color : R.color.misc_icon_inactive_color;
      Context context = button.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      button.setIcon(ImageUtilsKt.iconWithStyle(context, icon, sizeRes, colorRes));
   }

   /**
    * Maps each of the five speed modes to its icon. The default branch throws for any constant not
    * listed.
    */
   private final IIcon getSpeedIcon(SoundSpeedMode mode) {
      IIcon icon;
      switch(mode) {
      case SPEED_100:
         icon = (IIcon)AppFontIcons.Icon.eew_speed_100;
         break;
      case SPEED_75:
         icon = (IIcon)AppFontIcons.Icon.eew_speed_75;
         break;
      case SPEED_50:
         icon = (IIcon)AppFontIcons.Icon.eew_speed_50;
         break;
      case SPEED_150:
         icon = (IIcon)AppFontIcons.Icon.eew_speed_150;
         break;
      case SPEED_200:
         icon = (IIcon)AppFontIcons.Icon.eew_speed_200;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return icon;
   }

   private final void init(Context context, AttributeSet attrs) {
      // Inflates the layout, attaches it to this FrameLayout and stores it before any getter runs,
      // because the locators read this field.
      View inflated = ContextExtensionsKt.inflateView(context, R.layout.sound_bar_view, this, true);
      this.view = inflated;
      // Only progress changes are forwarded, with the SeekBar's fromUser flag, so the listener can
      // tell drags apart from updateProgress calls. Touch start and stop do nothing.
      this.getSoundBarSeekBar().setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)(new SeekBar.OnSeekBarChangeListener() {
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            SoundBarListener listener = SoundBarView.this.listener;
            if(listener != null) {
               listener.onProgressChanged(progress, fromUser);
            }

         }

         public void onStartTrackingTouch(SeekBar seekBar) {
         }

         public void onStopTrackingTouch(SeekBar seekBar) {
         }
      }));
      if(attrs != null) {
         TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SoundBarView);
         Intrinsics.checkNotNullExpressionValue(a, "obtainStyledAttributes(...)");
         // Reads the first attribute of the SoundBarView styleable, defaulting to true, and draws
         // previous and next as enabled or disabled from it.
         boolean hasPrevNext = a.getBoolean(0, true);
         this.setPrevNextEnabled(hasPrevNext);
         a.recycle();
         // The seek bar starts disabled only when XML attributes are present; updateProgress
         // enables it again.
         this.getSoundBarSeekBar().setEnabled(false);
      }

      // Repeat and speed use plain click listeners set here, not throttled ones, so they work
      // without bindActions.
      this.getSoundBarRepeatBtn().setOnClickListener(it -> onRepeatClick(this, it));
      this.getSoundBarSpeedBtn().setOnClickListener(it -> onSpeedClick(this, it));
   }

   private static final void onRepeatClick(SoundBarView this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Toggles first and then reports the new value, so the listener gets the state the icon now
      // shows.
      this$0.setRepeatEnabled(!this$0.repeatOn);
      SoundBarListener listener = this$0.listener;
      if(listener != null) {
         listener.onRepeatChanged(this$0.repeatOn);
      }

   }

   private static final void onSpeedClick(SoundBarView this$0, View it) {
      SoundBarListener listener;
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // cycleSpeedMode already stores the next mode and redraws the icon, so the listener receives
      // the mode now shown.
      this$0.cycleSpeedMode();
      listener = this$0.listener;
      if(listener != null) {
         listener.onSpeedChanged(this$0.speedMode);
      }

   }

   private final void setPlayButtonIcon(IIcon icon) {
      IconicsImageView soundBarPlayBtn = this.getSoundBarPlayBtn();
      Context context = this.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // The play icon is always white at the item icon size, unlike the other buttons, whose
      // colour follows their state.
      soundBarPlayBtn.setIcon(ImageUtilsKt.iconWithStyle(context, icon, R.dimen.misc_sound_bar_item_icon, R.color.white));
   }

   /**
    * Each of the four buttons calls its matching listener method through a throttled click, and
    * the listener is read at click time, not at binding time.
    */
   private final void setupDebouncedClicks() {
      this.setDebouncedClick(this.getSoundBarPlayBtn(), () -> {
         SoundBarListener listener = this.listener;
         if(listener != null) {
            listener.onPlayClicked();
         }
         return Unit.INSTANCE;
      });
      this.setDebouncedClick(this.getSoundBarNextBtn(), () -> {
         SoundBarListener listener = this.listener;
         if(listener != null) {
            listener.onNextClicked();
         }
         return Unit.INSTANCE;
      });
      this.setDebouncedClick(this.getSoundBarPreviousBtn(), () -> {
         SoundBarListener listener = this.listener;
         if(listener != null) {
            listener.onPreviousClicked();
         }
         return Unit.INSTANCE;
      });
      this.setDebouncedClick(this.getSoundBarCloseBtn(), () -> {
         SoundBarListener listener = this.listener;
         if(listener != null) {
            listener.onCloseClicked();
         }
         return Unit.INSTANCE;
      });
   }

   private final void setDebouncedClick(View view, Function0 action) {
      InvokeAction clickAction = new InvokeAction(action);
      // The returned Disposable is kept in the composite so checkDisposable can release every
      // throttled click at once. 300 is the throttle window passed to onClickThrottled.
      this.disposables.add(ViewExtensionsKt.onClickThrottled(view, 300L, clickAction));
   }

   /**
    * Disposes every throttled click subscription and starts an empty composite, ready for the next
    * bindActions call. Repeat, speed and seek bar listeners are not affected.
    */
   public final void checkDisposable() {
      this.disposables.dispose();
      this.disposables = new CompositeDisposable();
   }

   /**
    * Steps 50 → 75 → 100 → 150 → 200 and wraps back to 50. For example, starting from SPEED_100,
    * three clicks give 150, 200 and then 50, and two more return to 100.
    */
   private final void cycleSpeedMode() {
      switch(this.speedMode) {
      case SPEED_100:
         this.speedMode = SoundBarView.SoundSpeedMode.SPEED_150;
         break;
      case SPEED_75:
         this.speedMode = SoundBarView.SoundSpeedMode.SPEED_100;
         break;
      case SPEED_50:
         this.speedMode = SoundBarView.SoundSpeedMode.SPEED_75;
         break;
      case SPEED_150:
         this.speedMode = SoundBarView.SoundSpeedMode.SPEED_200;
         break;
      case SPEED_200:
         this.speedMode = SoundBarView.SoundSpeedMode.SPEED_50;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      // Redraws the speed icon and its highlight for the new mode.
      this.setSpeedMode(this.speedMode);
   }

   /**
    * Previous and next are always enabled or disabled together, each with its own icon.
    */
   private final void setPrevNextEnabled(boolean hasPrevNext) {
      this.setEnabledIcon(this.getSoundBarPreviousBtn(), (IIcon)GoogleMaterial.Icon.gmd_fast_rewind, R.dimen.misc_sound_bar_item_icon, hasPrevNext);
      this.setEnabledIcon(this.getSoundBarNextBtn(), (IIcon)GoogleMaterial.Icon.gmd_fast_forward, R.dimen.misc_sound_bar_item_icon, hasPrevNext);
   }

   public final void setSeekBarEnabled(boolean enabled) {
      this.getSoundBarSeekBar().setEnabled(enabled);
   }

   /**
    * Stores the flag and shows the repeat icon in the playing colour while repeat is on. It does
    * not notify the listener; only a click does.
    */
   public final void setRepeatEnabled(boolean repeatOn) {
      this.repeatOn = repeatOn;
      this.setActiveIcon(this.getSoundBarRepeatBtn(), (IIcon)GoogleMaterial.Icon.gmd_repeat, R.dimen.misc_sound_bar_item_icon, this.repeatOn);
   }

   public final void setOnEventUpdateListener(SoundBarListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   public final void bindActions() {
      this.setupDebouncedClicks();
   }

   /**
    * Morphs this bar's layout into soundBtnView over 300 ms, with elevation going from the start
    * dimension to the end dimension and no shadow. It then calls setGone on the bar so that the
    * delayed transition in rootView animates the change.
    */
   public final void showWithTransition(View soundBtnView, ViewGroup rootView) {
      Intrinsics.checkNotNullParameter(soundBtnView, "soundBtnView");
      Intrinsics.checkNotNullParameter(rootView, "rootView");
      MaterialContainerTransform slideTransition = new MaterialContainerTransform();
      View view = this.view;
      if(view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
         view = null;
      }

      slideTransition.setStartView(view);
      slideTransition.setEndView(soundBtnView);
      slideTransition.setDuration(300L);
      slideTransition.setStartElevation(this.getResources().getDimension(R.dimen.misc_sound_bar_start_translation));
      slideTransition.setEndElevation(this.getResources().getDimension(R.dimen.misc_sound_bar_end_translation));
      slideTransition.setElevationShadowEnabled(false);
      slideTransition.setFadeMode(2);
      slideTransition.setTransitionDirection(0);
      slideTransition.addTarget(soundBtnView);
      TransitionManager.beginDelayedTransition(rootView, slideTransition);
      ViewExtensionsKt.setGone((View)this);
   }

   /**
    * The reverse of showWithTransition: it morphs soundBtnView back into this bar's layout with
    * the elevations swapped, targets that layout, and makes the bar visible.
    */
   public final void hideWithTransition(View soundBtnView, ViewGroup rootView) {
      Intrinsics.checkNotNullParameter(soundBtnView, "soundBtnView");
      Intrinsics.checkNotNullParameter(rootView, "rootView");
      MaterialContainerTransform slideTransition = new MaterialContainerTransform();
      slideTransition.setStartView(soundBtnView);
      View endView = view;
      if(endView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
         endView = null;
      }

      slideTransition.setEndView(endView);
      slideTransition.setStartElevation(this.getResources().getDimension(R.dimen.misc_sound_bar_end_translation));
      slideTransition.setEndElevation(this.getResources().getDimension(R.dimen.misc_sound_bar_start_translation));
      slideTransition.setElevationShadowEnabled(false);
      slideTransition.setDuration(300L);
      slideTransition.setFadeMode(2);
      slideTransition.setTransitionDirection(0);
      View addedEndView = view;
      if(addedEndView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
         addedEndView = null;
      }

      slideTransition.addTarget(addedEndView);
      TransitionManager.beginDelayedTransition(rootView, slideTransition);
      ViewExtensionsKt.setVisible((View)this);
   }

   /**
    * Enables the seek bar, which init may have disabled. A programmatic setProgress reaches the
    * listener's onProgressChanged with fromUser false.
    */
   public final void updateProgress(int progress, int max) {
      this.getSoundBarSeekBar().setEnabled(true);
      this.getSoundBarSeekBar().setProgress(progress);
      this.getSoundBarSeekBar().setMax(max);
   }

   public final void setSpeedMode(SoundBarView.SoundSpeedMode speedMode) {
      Intrinsics.checkNotNullParameter(speedMode, "speedMode");
      // The icon is looked up before the field changes, so a mode with no icon branch throws and
      // leaves the state untouched.
      IIcon icon = this.getSpeedIcon(speedMode);
      this.speedMode = speedMode;
      // Any mode other than SPEED_100 is highlighted, so the button shows when playback is not at
      // normal speed.
      this.setActiveIcon(this.getSoundBarSpeedBtn(), icon, R.dimen.misc_sound_speed_icon, speedMode != SoundBarView.SoundSpeedMode.SPEED_100);
   }

   public final void showPlayIcon() {
      this.setPlayButtonIcon((IIcon)GoogleMaterial.Icon.gmd_play_arrow);
   }

   public final void showPauseIcon() {
      this.setPlayButtonIcon((IIcon)GoogleMaterial.Icon.gmd_pause);
   }

   /**
    * Declared from slowest to fastest, the same order cycleSpeedMode steps through before it wraps
    * from SPEED_200 to SPEED_50.
    */
   public static enum SoundSpeedMode {
      SPEED_50,
      SPEED_75,
      SPEED_100,
      SPEED_150,
      SPEED_200;

      /**
       * Built once from values(), so getEntries returns the same shared list on every call.
       */
      private static final EnumEntries<SoundBarView.SoundSpeedMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

      public static EnumEntries<SoundBarView.SoundSpeedMode> getEntries() {
         return $ENTRIES;
      }
   }
}
