/*
 * Binds one styled card group inside a parent view and wires its clicks. Each nested subclass
 * supplies view ids, string resource ids, a background colour resource and an action, and the base
 * class finds the views, sets text, typeface and colours, and builds the click streams. bindViews
 * must run first: it fills the four view fields that every other method reads, and each of those
 * methods does nothing for a view that is still null. Both bind methods merge the primary and
 * secondary card clicks, throttle them on the main thread and return a Disposable the caller must
 * keep and dispose. A short click runs the caller's callback and then the subclass action, which
 * reaches the shared listener; a long click reports straight to that listener.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import com.jakewharton.rxbinding4.view.RxView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public abstract class CardBinder {
   /**
    * The four view fields stay null until bindViews runs, and also when the parent has no view
    * with the subclass's id.
    */
   private MaterialCardView primaryCard;
   private MaterialCardView secondaryCard;
   private TextView titleView;
   private View rootView;
   /**
    * The listener is read each time a click or action fires, not when it is bound, so it may be
    * set or replaced after binding; while it is null, actions do nothing.
    */
   private CardActionListener listener;

   private CardBinder() {
   }

   /**
    * The marker argument is ignored; this constructor only delegates to the private no-argument
    * one.
    */
   public CardBinder(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   public MaterialCardView getPrimaryCard() {
      return this.primaryCard;
   }

   public void setPrimaryCard(MaterialCardView card) {
      this.primaryCard = card;
   }

   public MaterialCardView getSecondaryCard() {
      return this.secondaryCard;
   }

   public void setSecondaryCard(MaterialCardView card) {
      this.secondaryCard = card;
   }

   public TextView getTitleView() {
      return this.titleView;
   }

   public void setTitleView(TextView view) {
      this.titleView = view;
   }

   public View getRootView() {
      return this.rootView;
   }

   public void setRootView(View view) {
      this.rootView = view;
   }

   public final CardActionListener getListener() {
      return this.listener;
   }

   public final void setListener(CardActionListener listener) {
      this.listener = listener;
   }

   public abstract int getBackgroundColor();

   /**
    * Subclasses chain index to nextIndex by one step: Danger 1 to 2, Info 2 to 3, Base 3 to 4,
    * Progress 4 to 5, Warning 5 to 6.
    */
   public abstract int getNextIndex();

   public abstract int getIndex();

   public abstract int getCardId();

   public abstract int getButtonTextRes();

   public abstract int getTitleRes();

   public abstract int getMessageRes();

   public abstract int getSecondaryCardId();

   public abstract int getTitleId();

   public abstract int getActionViewId();

   public abstract Function0 getAction();

   /**
    * Returns null when the primary card is missing, so a secondary card alone is never bound. Each
    * click that gets through calls beforeButtonClick with this binder and then runs getAction, in
    * that order.
    */
   public final Disposable bindButtonClick(Function1 beforeButtonClick) {
      Intrinsics.checkNotNullParameter(beforeButtonClick, "beforeButtonClick");
      MaterialCardView it = this.getPrimaryCard();
      Disposable result = null;
      if(it != null) {
         Observable programmatic = RxView.clicks(it);
         if(programmatic != null) {
            if(this.getSecondaryCard() != null) {
               // After the merge both cards feed one stream, so they share one throttle window: a
               // primary click at 0 ms followed by a secondary click at 300 ms delivers only the
               // first.
               programmatic = programmatic.mergeWith(RxView.clicks(this.getSecondaryCard()));
            }
            if(programmatic != null) {
               // ignore repeated clicks within half a second
               Observable throttled = programmatic.throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
               if(throttled != null) {
                  result = throttled.subscribe(new ClickHandler(beforeButtonClick, this)::invoke);
               }
            }
         }
      }

      return result;
   }

   /**
    * Long clicks skip the subclass action and go straight to the listener with the button text
    * resource; with no primary card nothing is bound and null is returned.
    */
   public final Disposable bindDismissClick() {
      MaterialCardView it = this.getPrimaryCard();
      Disposable result = null;
      if(it != null) {
         Observable throttled = RxView.longClicks(it).throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
         if(throttled != null) {
            if(this.getSecondaryCard() != null) {
               // Here each card is throttled on its own before the merge, unlike bindButtonClick,
               // so long presses on the two cards within 500 ms of each other are both delivered.
               throttled = throttled.mergeWith(RxView.longClicks(this.getSecondaryCard()).throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()));
            }
            if(throttled != null) {
               final class CardClickHandler extends Lambda implements Function1 {
                  CardClickHandler() {
                     super(1);
                  }

                  public final void onClick(Unit it) {
                     Intrinsics.checkNotNullParameter(it, "it");
                     CardActionListener listener = CardBinder.this.getListener();
                     if(listener != null) {
                        listener.onCardClicked(CardBinder.this.getButtonTextRes());
                     }

                  }

                  @Override
                  public Object invoke(Object value) {
                     this.onClick((Unit)value);
                     return Unit.INSTANCE;
                  }
               }
               result = throttled.subscribe(new CardClickHandler()::invoke);
            }
         }
      }

      return result;
   }

   /**
    * Visibility is handed to setVisibleOrGone on the action view; before bindViews, or when that
    * view is missing, the call is ignored.
    */
   public final void setRootVisible(boolean show) {
      View it = this.getRootView();
      if(it != null) {
         ViewExtensionsKt.setVisibleOrGone(it, show);
      }

   }

   /**
    * Applies the same enabled flag to both cards, skipping any card that is null.
    */
   public final void setEnabledState(boolean show) {
      View card = this.getPrimaryCard();
      if(card != null) {
         card.setEnabled(show);
      }

      card = this.getSecondaryCard();
      if(card != null) {
         card.setEnabled(show);
      }

   }

   /**
    * true picks the message resource and false the title resource; bindViews uses the result as
    * the title text.
    */
   public final int selectTextRes(boolean override) {
      return override?this.getMessageRes():this.getTitleRes();
   }

   /**
    * Builds a list holding at most one fade of the action view, fade in when show is true and fade
    * out otherwise, and hands it to ButtonAnimations.merge; with no action view the list, and so
    * the array passed on, is empty.
    */
   public final Completable createAnimator(boolean show) {
      ArrayList animations = new ArrayList();
      View it = this.getRootView();
      if(it != null) {
         animations.add(show?ViewAnimatorKt.fadeIn$default(it, Long.valueOf(10L), (android.animation.TimeInterpolator)null, (Long)null, false, 14, (Object)null):ViewAnimatorKt.fadeOut$default(it, Long.valueOf(10L), (android.animation.TimeInterpolator)null, (Long)null, false, 14, (Object)null));
      }

      ButtonAnimations merger = ButtonAnimations.instance;
      // The list is turned into a Completable array, and copyOf passes a same-length copy of it to
      // merge's varargs parameter.
      Completable[] array = (Completable[])animations.toArray(new Completable[0]);
      return merger.merge((Completable[])Arrays.copyOf(array, array.length));
   }

   /**
    * Looks up all four views by the subclass ids before anything else, since every later method
    * depends on them. A missing id leaves its field null, and a view of the wrong type makes the
    * cast throw ClassCastException.
    */
   public void bindViews(View parent, boolean override, Spanned message) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      this.setPrimaryCard((MaterialCardView)parent.findViewById(this.getCardId()));
      this.setRootView(parent.findViewById(this.getActionViewId()));
      this.setTitleView((TextView)parent.findViewById(this.getTitleId()));
      this.setSecondaryCard((MaterialCardView)parent.findViewById(this.getSecondaryCardId()));
      final int textRes = this.selectTextRes(override);
      // With a message, the chosen string is resolved and the message is appended after it;
      // SpannableStringBuilder keeps the message's spans. Without one, the title is set from the
      // resource id directly.
      if(message != null) {
         final SpannableStringBuilder builder = new SpannableStringBuilder(parent.getContext().getString(textRes));
         builder.append(message);
         TextView title = this.getTitleView();
         if(title != null) {
            title.setText(builder);
         }
      } else {
         TextView title = this.getTitleView();
         if(title != null) {
            title.setText(textRes);
         }
      }

      // Picks one of two typeface resources and a style of 0 (Typeface.NORMAL) when override is
      // true or 1 (Typeface.BOLD) when it is false.
      final int typefaceRes = override?2131296265:2131296259;
      final int style = override?0:1;

      // A failure while loading or applying the typeface is logged and swallowed; the text set
      // above stays in place.
      try {
         TextView title = this.getTitleView();
         if(title != null) {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            title.setTypeface(ContextExtensionsKt.loadTypeface(context, typefaceRes), style);
         }
      } catch (final Exception e) {
         AppUtils.logErrorDefault$default((Exception)e, true, false, 2, (Object)null);
      }

   }

   /**
    * Resolves the subclass colour resource once and applies it to whichever of the two cards
    * exist.
    */
   public final void applyBackground(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      final int colorValue = ContextExtensionsKt.getColorValue(context, this.getBackgroundColor());
      MaterialCardView card = this.getPrimaryCard();
      if(card != null) {
         card.setCardBackgroundColor(colorValue);
      }

      card = this.getSecondaryCard();
      if(card != null) {
         card.setCardBackgroundColor(colorValue);
      }

   }

   /**
    * Applies a fixed colour resource, not the subclass one, to both cards. A null message leaves
    * the current title text as it is.
    */
   public final void applyTitle(Context context, String message) {
      Intrinsics.checkNotNullParameter(context, "context");
      final int colorValue = ContextExtensionsKt.getColorValue(context, 2131099823);
      MaterialCardView card = this.getPrimaryCard();
      if(card != null) {
         card.setCardBackgroundColor(colorValue);
      }

      card = this.getSecondaryCard();
      if(card != null) {
         card.setCardBackgroundColor(colorValue);
      }

      if(message != null) {
         TextView title = this.getTitleView();
         if(title != null) {
            title.setText(message);
         }
      }

   }


   /**
    * Keeps every BaseStyle id, index and colour but swaps the three text resources and the action.
    * BaseStyle's constructor still builds its own action first, but getAction here returns
    * action2, which calls onDangerAction instead of onBaseAction.
    */
   public static class ActionStyle extends CardBinder.BaseStyle {
      private final int titleRes3 = 2131952033;
      private final int messageRes3 = 2131952034;
      private final int buttonRes3 = 2131952035;
      private final Function0 action2;

      public ActionStyle() {
         final class ListenerAction extends Lambda implements Function0 {
            ListenerAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.invokeListener();
               return Unit.INSTANCE;
            }

            public final void invokeListener() {
               CardActionListener listener = CardBinder.ActionStyle.this.getListener();
               if(listener != null) {
                  listener.onDangerAction();
               }

            }
         }
         // The action reads the listener only when invoked, so a listener set after construction
         // is still reached.
         this.action2 = (Function0)(new ListenerAction());
      }

      public int getTitleRes() {
         return this.titleRes3;
      }

      public int getMessageRes() {
         return this.messageRes3;
      }

      public int getButtonTextRes() {
         return this.buttonRes3;
      }

      public Function0 getAction() {
         return this.action2;
      }
   }

   /**
    * Only the three text resources change; ids, colour and the onDefaultAction action come from
    * DefaultStyle.
    */
   public static final class SimpleStyle extends CardBinder.DefaultStyle {
      private final int titleRes2 = 2131952030;
      private final int messageRes2 = 2131952031;
      private final int buttonRes2 = 2131952032;

      public int getTitleRes() {
         return this.titleRes2;
      }

      public int getMessageRes() {
         return this.messageRes2;
      }

      public int getButtonTextRes() {
         return this.buttonRes2;
      }
   }

   /**
    * Only the three text resources change; everything else, including the onBaseAction action,
    * comes from BaseStyle.
    */
   public static class PlainStyle extends CardBinder.BaseStyle {
      private final int titleRes4 = 2131952045;
      private final int messageRes4 = 2131952046;
      private final int buttonRes4 = 2131952047;

      public int getTitleRes() {
         return this.titleRes4;
      }

      public int getMessageRes() {
         return this.messageRes4;
      }

      public int getButtonTextRes() {
         return this.buttonRes4;
      }
   }

   /**
    * Position 1 in the index chain; its action calls onDangerAction.
    */
   public static final class DangerStyle extends CardBinder {
      private final int index = 1;
      private final int nextIndex = 2;
      private final int titleRes = 2131952051;
      private final int messageRes = 2131952052;
      private final int buttonRes = 2131952053;
      private final int cardId = 2131362247;
      private final int titleId = 2131362249;
      private final int secondaryCardId = 2131362250;
      private final int actionViewId = 2131362251;
      private final int backgroundColor = 2131099828;
      /**
       * Built once in the constructor; on each invoke it looks up the current listener and does
       * nothing if it is null.
       */
      private final Function0 action;

      public DangerStyle() {
         final class ListenerAction extends Lambda implements Function0 {
            ListenerAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.invokeListener();
               return Unit.INSTANCE;
            }

            public final void invokeListener() {
               CardActionListener listener = CardBinder.DangerStyle.this.getListener();
               if(listener != null) {
                  listener.onDangerAction();
               }

            }
         }
         this.action = (Function0)(new ListenerAction());
      }

      public int getIndex() {
         return this.index;
      }

      public int getNextIndex() {
         return this.nextIndex;
      }

      public int getTitleRes() {
         return this.titleRes;
      }

      public int getMessageRes() {
         return this.messageRes;
      }

      public int getButtonTextRes() {
         return this.buttonRes;
      }

      public int getCardId() {
         return this.cardId;
      }

      public int getSecondaryCardId() {
         return this.secondaryCardId;
      }

      public int getTitleId() {
         return this.titleId;
      }

      public int getActionViewId() {
         return this.actionViewId;
      }

      public int getBackgroundColor() {
         return this.backgroundColor;
      }

      public Function0 getAction() {
         return this.action;
      }
   }

   /**
    * index and nextIndex are never assigned here, so both keep the default 0; the action calls
    * onDefaultAction.
    */
   public static class DefaultStyle extends CardBinder {
      private int index;
      private int nextIndex;
      private final int titleRes = 2131952039;
      private final int buttonRes = 2131952041;
      private final int messageRes = 2131952040;
      private final int cardId = 2131362228;
      private final int titleId = 2131362230;
      private final int secondaryCardId = 2131362231;
      private final int actionViewId = 2131362232;
      private final int backgroundColor = 2131099825;
      private final Function0 action;

      public DefaultStyle() {
         final class ListenerAction extends Lambda implements Function0 {
            ListenerAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.invokeListener();
               return Unit.INSTANCE;
            }

            public final void invokeListener() {
               CardActionListener listener = CardBinder.DefaultStyle.this.getListener();
               if(listener != null) {
                  listener.onDefaultAction();
               }

            }
         }
         this.action = (Function0)(new ListenerAction());
      }

      public int getIndex() {
         return this.index;
      }

      public int getNextIndex() {
         return this.nextIndex;
      }

      public int getTitleRes() {
         return this.titleRes;
      }

      public int getMessageRes() {
         return this.messageRes;
      }

      public int getButtonTextRes() {
         return this.buttonRes;
      }

      public int getCardId() {
         return this.cardId;
      }

      public int getSecondaryCardId() {
         return this.secondaryCardId;
      }

      public int getTitleId() {
         return this.titleId;
      }

      public int getActionViewId() {
         return this.actionViewId;
      }

      public int getBackgroundColor() {
         return this.backgroundColor;
      }

      public Function0 getAction() {
         return this.action;
      }
   }

   /**
    * Position 2 in the index chain; its action calls onInfoAction.
    */
   public static class InfoStyle extends CardBinder {
      private final int index = 2;
      private final int nextIndex = 3;
      private final int titleRes = 2131952054;
      private final int messageRes = 2131952055;
      private final int buttonRes = 2131952056;
      private final int cardId = 2131362253;
      private final int titleId = 2131362255;
      private final int secondaryCardId = 2131362256;
      private final int actionViewId = 2131362257;
      private final int backgroundColor = 2131099829;
      private final Function0 action;

      public InfoStyle() {
         final class ListenerAction extends Lambda implements Function0 {
            ListenerAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.invokeListener();
               return Unit.INSTANCE;
            }

            public final void invokeListener() {
               CardActionListener listener = CardBinder.InfoStyle.this.getListener();
               if(listener != null) {
                  listener.onInfoAction();
               }

            }
         }
         this.action = (Function0)(new ListenerAction());
      }

      public int getIndex() {
         return this.index;
      }

      public int getNextIndex() {
         return this.nextIndex;
      }

      public int getTitleRes() {
         return this.titleRes;
      }

      public int getMessageRes() {
         return this.messageRes;
      }

      public int getButtonTextRes() {
         return this.buttonRes;
      }

      public int getCardId() {
         return this.cardId;
      }

      public int getSecondaryCardId() {
         return this.secondaryCardId;
      }

      public int getTitleId() {
         return this.titleId;
      }

      public int getActionViewId() {
         return this.actionViewId;
      }

      public int getBackgroundColor() {
         return this.backgroundColor;
      }

      public Function0 getAction() {
         return this.action;
      }
   }

   /**
    * Position 3 in the index chain; its action calls onBaseAction. ActionStyle and PlainStyle
    * extend it and override its text resources.
    */
   public static class BaseStyle extends CardBinder {
      private final int index = 3;
      private final int nextIndex = 4;
      private final int titleRes = 2131952042;
      private final int messageRes = 2131952043;
      private final int buttonRes = 2131952044;
      private final int cardId = 2131362233;
      private final int titleId = 2131362235;
      private final int secondaryCardId = 2131362236;
      private final int actionViewId = 2131362237;
      private final int backgroundColor = 2131099826;
      private final Function0 action;

      public BaseStyle() {
         final class ListenerAction extends Lambda implements Function0 {
            ListenerAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.invokeListener();
               return Unit.INSTANCE;
            }

            public final void invokeListener() {
               CardActionListener listener = CardBinder.BaseStyle.this.getListener();
               if(listener != null) {
                  listener.onBaseAction();
               }

            }
         }
         this.action = (Function0)(new ListenerAction());
      }

      public int getIndex() {
         return this.index;
      }

      public int getNextIndex() {
         return this.nextIndex;
      }

      public int getTitleRes() {
         return this.titleRes;
      }

      public int getMessageRes() {
         return this.messageRes;
      }

      public int getButtonTextRes() {
         return this.buttonRes;
      }

      public int getCardId() {
         return this.cardId;
      }

      public int getSecondaryCardId() {
         return this.secondaryCardId;
      }

      public int getTitleId() {
         return this.titleId;
      }

      public int getActionViewId() {
         return this.actionViewId;
      }

      public int getBackgroundColor() {
         return this.backgroundColor;
      }

      public Function0 getAction() {
         return this.action;
      }
   }

   /**
    * Position 5 in the index chain; its action calls onWarningAction.
    */
   public static final class WarningStyle extends CardBinder {
      private final int index = 5;
      private final int nextIndex = 6;
      private final int titleRes = 2131952048;
      private final int messageRes = 2131952049;
      private final int buttonRes = 2131952050;
      private final int cardId = 2131362238;
      private final int titleId = 2131362240;
      private final int secondaryCardId = 2131362241;
      private final int actionViewId = 2131362242;
      private final int backgroundColor = 2131099827;
      private final Function0 action;

      public WarningStyle() {
         final class ListenerAction extends Lambda implements Function0 {
            ListenerAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.invokeListener();
               return Unit.INSTANCE;
            }

            public final void invokeListener() {
               CardActionListener listener = CardBinder.WarningStyle.this.getListener();
               if(listener != null) {
                  listener.onWarningAction();
               }

            }
         }
         this.action = (Function0)(new ListenerAction());
      }

      public int getIndex() {
         return this.index;
      }

      public int getNextIndex() {
         return this.nextIndex;
      }

      public int getTitleRes() {
         return this.titleRes;
      }

      public int getMessageRes() {
         return this.messageRes;
      }

      public int getButtonTextRes() {
         return this.buttonRes;
      }

      public int getCardId() {
         return this.cardId;
      }

      public int getSecondaryCardId() {
         return this.secondaryCardId;
      }

      public int getTitleId() {
         return this.titleId;
      }

      public int getActionViewId() {
         return this.actionViewId;
      }

      public int getBackgroundColor() {
         return this.backgroundColor;
      }

      public Function0 getAction() {
         return this.action;
      }
   }

   /**
    * Position 4 in the index chain; its action calls onProgressAction.
    */
   public static final class ProgressStyle extends CardBinder {
      private final int index = 4;
      private final int nextIndex = 5;
      private final int titleRes = 2131952036;
      private final int messageRes = 2131952037;
      private final int buttonRes = 2131952038;
      private final int cardId = 2131362222;
      private final int titleId = 2131362224;
      private final int secondaryCardId = 2131362225;
      private final int actionViewId = 2131362226;
      private final int backgroundColor = 2131099824;
      private final Function0 action;

      public ProgressStyle() {
         final class ListenerAction extends Lambda implements Function0 {
            ListenerAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.invokeListener();
               return Unit.INSTANCE;
            }

            public final void invokeListener() {
               CardActionListener listener = CardBinder.ProgressStyle.this.getListener();
               if(listener != null) {
                  listener.onProgressAction();
               }

            }
         }
         this.action = (Function0)(new ListenerAction());
      }

      public int getIndex() {
         return this.index;
      }

      public int getNextIndex() {
         return this.nextIndex;
      }

      public int getTitleRes() {
         return this.titleRes;
      }

      public int getMessageRes() {
         return this.messageRes;
      }

      public int getButtonTextRes() {
         return this.buttonRes;
      }

      public int getCardId() {
         return this.cardId;
      }

      public int getSecondaryCardId() {
         return this.secondaryCardId;
      }

      public int getTitleId() {
         return this.titleId;
      }

      public int getActionViewId() {
         return this.actionViewId;
      }

      public int getBackgroundColor() {
         return this.backgroundColor;
      }

      public Function0 getAction() {
         return this.action;
      }
   }
}
