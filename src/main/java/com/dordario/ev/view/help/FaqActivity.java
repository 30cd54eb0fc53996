/*
 * Activity that hosts the FAQ screen inside a navigation host. It gives BaseActivity its view
 * binding, a nav graph id and two flags, both true: it uses a nav host and it handles back
 * presses. The fragment container view is read lazily from the binding on first access.
 */
package com.dordario.ev.view.help;

import androidx.fragment.app.FragmentContainerView;

import com.dordario.ev.view.base.BaseActivity;

import unnamed.ActivityFaqBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class FaqActivity extends BaseActivity<ActivityFaqBinding> {
   private final boolean backPressHandled;
   private final boolean navHostUsed;
   private final Lazy fragmentContainer;
   private final int startDestinationId;
   private final BaseActivity activityContext;

   public FaqActivity() {
      // Neither flag is reassigned, so getHandlesBackPress and getUsesNavHost always return true.
      backPressHandled = true;
      navHostUsed = true;
      // Lazy lookup, because the binding does not exist yet while the constructor runs. The
      // container is read on first use.
      final class FragmentContainerProvider extends Lambda implements Function0 {
         @Override
         public final FragmentContainerView invoke() {
            return ((ActivityFaqBinding) FaqActivity.this.getBinding()).fragmentContainer;
         }

         FragmentContainerProvider() {
            super(0);
         }
      }
      fragmentContainer = LazyKt.lazy(new FragmentContainerProvider());
      // Returned by getNavGraphId.
      startDestinationId = 2131755013;
      // getActivityContext returns the activity itself.
      activityContext = this;
   }

   @Override
   public boolean getUsesNavHost() {
      return navHostUsed;
   }

   @Override
   public boolean getHandlesBackPress() {
      return backPressHandled;
   }

   @Override
   public int getNavGraphId() {
      return startDestinationId;
   }

   @Override
   public ActivityFaqBinding createBinding() {
      ActivityFaqBinding binding = ActivityFaqBinding.inflate(getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   @Override
   public BaseActivity getActivityContext() {
      return activityContext;
   }
}
