/*
 * Shows a tutorial prompt with an icon, a title and two buttons. When the view is created it binds
 * both buttons and then animates all four views in. The second button resets the tutorial and
 * several app settings to fixed defaults, sends a consent event with true and navigates up. The
 * first button only sends consent false and navigates up. The static helpers forward to private
 * methods so the click lambdas can call them.
 */
package com.dordario.ev.view.main.tutorial;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.settings.objects.EvalMenuType;
import com.dordario.ev.view.widgets.CardViewButton;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import io.reactivex.rxjava3.core.Completable;
import unnamed.ButtonAnimations;
import unnamed.CardButtonsBinding;
import unnamed.ContextExtensionsKt;
import unnamed.EventTypes;
import unnamed.FlagSet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import unnamed.PreferencesEditor;
import unnamed.QuestionFlags;
import unnamed.ViewAnimatorKt;
import unnamed.ViewExtensionsKt;

public final class TutorialsFragment extends BaseFragment<CardButtonsBinding> {
   /**
    * Pops back through the base activity's nav controller, and does nothing if either one is
    * missing.
    */
   private final void navigateUp2() {
      BaseActivity activity = this.getBaseActivity();
      if (activity != null) {
         NavController navController = activity.getNavController();
         if (navController != null) {
            navController.navigateUp();
         }
      }

   }

   public static final void closeTutorial(TutorialsFragment fragment) {
      fragment.navigateUp2();
   }

   public static final void requestConsent(TutorialsFragment fragment, boolean consent) {
      fragment.showConsentDialog(consent);
   }

   public static final void applyDefaults(TutorialsFragment fragment) {
      fragment.resetSettings();
   }

   // Fades the view in while sliding it up from 20dp below its position.
   private final Completable buildEntranceAnimation(View view) {
      // The view is made visible first but fully transparent, so the fade starts from invisible.
      ViewExtensionsKt.setVisible(view);
      view.setAlpha(0.0F);
      // The resting offset is saved before the view is pushed down, so the slide ends where it
      // began. For example, a resting offset of 0 starts at 20dp converted to pixels and animates
      // back to 0.
      float translationY = view.getTranslationY();
      view.setTranslationY(ViewAnimatorKt.dpToPx(20.0F));
      ButtonAnimations animations = ButtonAnimations.INSTANCE;
      // Fade and slide share the 250 ms duration and run together through merge.
      Long duration = 250L;
      return animations.merge(ViewAnimatorKt.fadeIn$default(view, duration, null, null, false, 14, null),
              ViewAnimatorKt.translationYTo$default(view, translationY, duration, null, null, false, 28, null));
   }

   private final void showConsentDialog(boolean create) {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         // Sends a ConsentChanged event carrying the flag; nothing is sent once the fragment has
         // no activity.
         ContextExtensionsKt.sendEvent(activity, new EventTypes.ConsentChanged(create), false, false, 6, null);
      }

   }

   private final void resetSettings() {
      AppPreferences preferences = AppPreferences.INSTANCE;
      // Marks the tutorial active and restarts it from stage 0.
      preferences.setIsTutorialActive(true);
      preferences.setTutorialsStage(0);
      AppSettings settings = AppSettings.INSTANCE;
      // Selects a linear evaluation menu with 4 buttons and puts failed words at the end of a
      // review.
      settings.setEvalMenuType(EvalMenuType.LINEAR_MENU);
      settings.setEvalMenuButtonsCount(4);
      settings.setReviewFailedWordsAtTheEnd(true);
      // The timer and score are turned off, while question types and translation display go back
      // to whatever their fresh objects hold.
      QuestionFlags displayContent = new QuestionFlags();
      displayContent.setTimerEnabled(false);
      displayContent.setScoreEnabled(false);
      settings.setDisplayContentModel(displayContent);
      settings.setQuestionTypeModel(new FlagSet());
      settings.setShowTranslates(new PreferencesEditor());
      // Show cases are reset as well, so they can appear again.
      preferences.resetShowCases();
   }

   private final void startEntranceAnimations() {
      // Any exception while building the animations is logged rather than allowed to fail view
      // creation.
      try {
         ButtonAnimations animations = ButtonAnimations.INSTANCE;
         ImageView image = ((CardButtonsBinding)this.getViewBinding()).iconView;
         Intrinsics.checkNotNullExpressionValue(image, "tutorialFragmentImage");
         Completable imageAnimation = this.buildEntranceAnimation(image);
         TextView title = ((CardButtonsBinding)this.getViewBinding()).labelView;
         Intrinsics.checkNotNullExpressionValue(title, "tutorialFragmentTitle");
         Completable titleAnimation = this.buildEntranceAnimation(title);
         CardViewButton yesButton = ((CardButtonsBinding)this.getViewBinding()).secondButton;
         Intrinsics.checkNotNullExpressionValue(yesButton, "tutorialFragmentBtnYes");
         Completable yesAnimation = this.buildEntranceAnimation(yesButton);
         CardViewButton noButton = ((CardButtonsBinding)this.getViewBinding()).firstButton;
         Intrinsics.checkNotNullExpressionValue(noButton, "tutorialFragmentBtnNo");
         // All four animations run at once; subscribe is called without handlers, so completion is
         // not observed.
         animations.merge(imageAnimation, titleAnimation, yesAnimation, this.buildEntranceAnimation(noButton)).subscribe();
      } catch (Exception e) {
         AppUtils.logError$default(e, true, false, 2, null);
      }

   }

   private final void bindButtons() {
      ((CardButtonsBinding)this.getViewBinding()).secondButton.setOnClickListener(() -> {
         // The defaults are written before the consent event and before leaving, so they are in
         // place when the next screen shows.
         applyDefaults(this);
         requestConsent(this, true);
         closeTutorial(this);
         return Unit.INSTANCE;
      });
      ((CardButtonsBinding)this.getViewBinding()).firstButton.setOnClickListener(() -> {
         // This button leaves the current settings untouched and only records consent as false.
         requestConsent(this, false);
         closeTutorial(this);
         return Unit.INSTANCE;
      });
   }

   @Override
   public CardButtonsBinding createBinding(ViewGroup parent) {
      CardButtonsBinding binding = CardButtonsBinding.inflate(this.getLayoutInflater(), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   public boolean isBottomBarVisible() {
      return true;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Buttons are bound before the animations start, so they still work if building the
      // animations throws.
      this.bindButtons();
      this.startEntranceAnimations();
   }
}
