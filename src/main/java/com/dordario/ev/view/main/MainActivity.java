/*
 * Main screen activity. It passes lifecycle calls, intents, back presses, activity results and
 * permission results to MainPresenter, which holds it weakly. It also implements MainView so the
 * presenter can drive the screen: tab navigation posted with a delay on the nav host view, home
 * navigation, bottom bar refresh, and visibility changes forwarded to the current MainFragment. It
 * listens on EventBus only between onStart and onStop and starts the bottom bar animation on
 * BottomBarAnimation events.
 */
package com.dordario.ev.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;

import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.main.fragment.MainFragment;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityMainBinding;
import unnamed.AppUtils;
import unnamed.Event;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.MainPresenterContract;
import unnamed.MainView;
import kotlin.jvm.functions.Function0;
import org.greenrobot.eventbus.Subscribe;

public final class MainActivity extends BaseActivity<ActivityMainBinding> implements MainView {
   /**
    * Never assigned in this class, so getToolbarEnabled reports false.
    */
   private boolean resumed;
   private final MainPresenterContract presenter = new MainPresenter(new WeakReference<>(this));
   /**
    * Starts true and is not reassigned here; getBottomBarEnabled reports it.
    */
   private boolean firstLaunch = true;
   private final int layoutResId;
   private final boolean canGoBack;
   private final Lazy fragmentContainer;
   private final int titleResId;

   public MainActivity() {
      // Returned by getNavGraphId.
      layoutResId = 2131755021;
      // Returned by getUsesNavHost.
      canGoBack = true;
      // Lazy, because the binding is not available while the constructor runs.
      final class FragmentContainerProvider extends Lambda implements Function0 {
         @Override
         public final FragmentContainerView invoke() {
            return ((ActivityMainBinding) MainActivity.this.getBinding()).content.navHost;
         }

         FragmentContainerProvider() {
            super(0);
         }
      }
      fragmentContainer = LazyKt.lazy(new FragmentContainerProvider());
      // Returned by getThemeRes.
      titleResId = 2132018024;
   }

   /**
    * Runs from a posted Runnable. It acts only when the visible fragment is a MainFragment;
    * otherwise it does nothing.
    */
   private static final void showLearnTab(MainActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Fragment fragment = activity.getCurrentFragment();
      MainFragment mainFragment;
      if (fragment instanceof MainFragment) {
         mainFragment = (MainFragment) fragment;
      } else {
         mainFragment = null;
      }
      if (mainFragment != null) {
         mainFragment.showLearnTab();
      }
   }

   /**
    * Runs from a posted Runnable, so an exception from navigate would reach the main looper.
    * Catching it logs the error instead.
    */
   private static final void navigateToFirstTab(MainActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      try {
         NavController navController = activity.getNavController();
         if (navController != null) {
            navController.navigate(2131361886);
         }
         // The bottom bar is refreshed even when there is no NavController.
         activity.refreshBottomBar();
      } catch (Exception e) {
         AppUtils.logErrorDefault(e, false, false, 2, null);
      }
   }

   private static final void navigateToSecondTab(MainActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      try {
         NavController navController = activity.getNavController();
         if (navController != null) {
            navController.navigate(2131361887);
         }
         activity.refreshBottomBar();
      } catch (Exception e) {
         AppUtils.logErrorDefault(e, false, false, 2, null);
      }
   }

   @Override
   public boolean getBottomBarEnabled() {
      return this.firstLaunch;
   }

   @Override
   public boolean handleBack() {
      // Back is reported as handled only while the bottom bar is expanded.
      return this.isBottomBarExpanded();
   }

   @Override
   public boolean getUsesNavHost() {
      return this.canGoBack;
   }

   @Override
   public boolean getToolbarEnabled() {
      return this.resumed;
   }

   @Override
   public int getNavGraphId() {
      return this.layoutResId;
   }

   @Override
   public void scheduleFirstTab() {
      // With no nav host view, nothing is scheduled. Otherwise the switch runs about 300 ms later
      // on the UI thread.
      View navHost = ((ActivityMainBinding) this.getBinding()).content.navHost;
      if (navHost != null) {
         MainActivity activity = this;
         navHost.postDelayed(() -> navigateToFirstTab(activity), 300L);
      }
   }

   @Override
   public NavController getNavController2() {
      return this.getNavController();
   }

   @Override
   public void onFragmentVisibility(boolean visible) {
      // Errors while reaching the fragment are logged, not thrown.
      try {
         Fragment fragment = this.getCurrentFragment();
         MainFragment mainFragment;
         if (fragment instanceof MainFragment) {
            mainFragment = (MainFragment) fragment;
         } else {
            mainFragment = null;
         }
         if (mainFragment != null) {
            mainFragment.selectProfileTab(visible);
         }
      } catch (Exception e) {
         AppUtils.logErrorDefault(e, false, false, 2, null);
      }
   }

   @Override
   public void refreshFragment() {
      View navHost = ((ActivityMainBinding) this.getBinding()).content.navHost;
      if (navHost != null) {
         MainActivity activity = this;
         // Posted 500 ms later on the nav host view, so the Learn tab is shown after pending UI
         // work has run.
         navHost.postDelayed(() -> showLearnTab(activity), 500L);
      }
   }

   @Override
   public void navigateHome() {
      try {
         NavController navController = this.getNavController();
         if (navController != null) {
            navController.navigate(2131361884);
         }
         this.refreshBottomBar();
      } catch (Exception e) {
         AppUtils.logErrorDefault(e, false, false, 2, null);
      }
   }

   @Override
   public void postDelayed(Runnable runnable, long delay) {
      Intrinsics.checkNotNullParameter(runnable, "runnable");
      View navHost = ((ActivityMainBinding) this.getBinding()).content.navHost;
      if (navHost != null) {
         navHost.postDelayed(runnable, delay);
      }
   }

   @Override
   public void restartApp() {
      // Shows the server alert only; nothing here restarts the app.
      AppUtils.showServerAlert(this);
   }

   @Override
   public Fragment getCurrentFragment() {
      return this.findVisibleFragment();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The presenter sees the result before the default handling.
      this.presenter.handleActivityResult(requestCode, resultCode, data);
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onBackPressed() {
      // The presenter gets the back press first; default behavior runs only when it returns false.
      if (!this.presenter.handleBackPressed()) {
         super.onBackPressed();
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Attached after super.onCreate, then given the launch intent. The bottom bar listener is
      // set last.
      this.presenter.attach(this);
      MainPresenterContract presenter = this.presenter;
      Intent intent = this.getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
      presenter.handleIntent(intent);
      final class BottomBarCallback extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
         }

         public final void invokeAction() {
            // A bottom bar action is forwarded to the presenter.
            MainActivity.this.getPresenter().onBottomBarAction();
         }

         BottomBarCallback() {
            super(0);
         }
      }
      this.setBottomBarListener(new BottomBarCallback());
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   @Keep
   public final void onMessageEvent(Event event) {
      Intrinsics.checkNotNullParameter(event, "event");
      if (event instanceof Event.BottomBarAnimation) {
         this.startBottomBarAnimation();
      }
   }

   @Override
   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Stored so later getIntent calls return the newest intent.
      this.setIntent(intent);
      if (intent != null) {
         this.presenter.handleIntent(intent);
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      Intrinsics.checkNotNullParameter(grantResults, "grantResults");
      // Default handling runs only when the presenter does not claim the result.
      if (!this.presenter.handlePermissionResult(requestCode, permissions, grantResults)) {
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      this.presenter.resume(this);
      // The bottom bar is reset on every resume, after the presenter resumes.
      this.resetBottomBar();
   }

   @Override
   protected void onStart() {
      super.onStart();
      // Registered in onStart and unregistered in onStop, so events reach the activity only while
      // it is started.
      EventBus.getDefault().register(this);
      this.presenter.start(this);
   }

   @Override
   protected void onStop() {
      super.onStop();
      EventBus.getDefault().unregister(this);
   }

   public final MainPresenterContract getPresenter() {
      return this.presenter;
   }

   @Override
   public ActivityMainBinding createBinding() {
      ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   @Override
   public void scheduleSecondTab() {
      View navHost = ((ActivityMainBinding) this.getBinding()).content.navHost;
      if (navHost != null) {
         MainActivity activity = this;
         navHost.postDelayed(() -> navigateToSecondTab(activity), 300L);
      }
   }

   @Override
   public void onVisibilityChanged(boolean visible) {
      Fragment fragment = this.getCurrentFragment();
      MainFragment mainFragment;
      if (fragment instanceof MainFragment) {
         mainFragment = (MainFragment) fragment;
      } else {
         mainFragment = null;
      }
      if (mainFragment != null) {
         mainFragment.showMenuBadge(visible);
      }
   }

   @Override
   public int getThemeRes() {
      return this.titleResId;
   }

   @Override
   public BaseActivity getActivityContext() {
      return this;
   }

   @Override
   public int getBottomBarLayoutId() {
      // Layout resource id BaseActivity uses for the bottom bar.
      return 2131362157;
   }
}
