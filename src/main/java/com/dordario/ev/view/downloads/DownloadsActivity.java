/*
 * Hosts a two-tab downloads screen backed by a presenter. onCreate creates and binds the
 * presenter, builds a pager adapter from it, links the tabs to the pager and locks orientation.
 * While the activity is resumed, the presenter's update receiver is registered with
 * LocalBroadcastManager for a download-service action, and onPause unregisters it. Failures in
 * both steps are only logged. The presenter also receives tab selections, permission results and
 * onDestroy. Reading the presenter field before onCreate throws.
 */
package com.dordario.ev.view.downloads;

import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import com.dordario.ev.view.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.lang.ref.WeakReference;

import unnamed.DownloadsActivityPresenter;
import unnamed.DownloadsView;
import unnamed.ActivityDownloadsBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import unnamed.ImageUtilsKt;
import unnamed.ContextExtensionsKt;
import unnamed.DownloadsPagerAdapter;
import unnamed.AppUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class DownloadsActivity extends BaseActivity<ActivityDownloadsBinding> implements DownloadsView {

   /**
    * Null until onCreate sets it. Every read checks it and throws if it is still unset.
    */
   private DownloadsActivityPresenter presenter;

    /**
     * Position 0 gets the first title string and every other position gets the second, so only two
     * distinct titles exist.
     */
    private static final void applyTabTitle(TabLayout.Tab tab, int position) {
      Intrinsics.checkNotNullParameter(tab, "tab");
      tab.setText(position == 0 ? 2131951994 : 2131951992);
   }

   /**
    * Static accessor that lets the anonymous tab listener read the private field.
    */
   public static final DownloadsActivityPresenter getPresenter(DownloadsActivity activity) {
      return activity.presenter;
   }

   /**
    * Reads the presenter, so it must run after onCreate has created it. The adapter is built from
    * both this activity and the presenter.
    */
   private final void setupPager() {
      DownloadsActivityPresenter presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         presenter = null;
      }

      ((ActivityDownloadsBinding)this.getBinding()).viewPager.setAdapter(new DownloadsPagerAdapter(this, presenter));
   }

   private final void setupTabListener(TabLayout tabLayout) {
      // Only selection is handled. Reselecting a tab or leaving one does nothing.
      tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
         @Override
         public void onTabReselected(TabLayout.Tab tab) {
         }

         @Override
         public void onTabSelected(TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            DownloadsActivityPresenter presenter = DownloadsActivity.getPresenter(DownloadsActivity.this);
            if (presenter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("presenter");
               presenter = null;
            }

            // The newly selected tab's index goes to the presenter's removeItem.
            presenter.removeItem(tab.getPosition());
         }

         @Override
         public void onTabUnselected(TabLayout.Tab tab) {
         }
      });
   }

   /**
    * Must run after setupPager, because TabLayoutMediator.attach needs the pager to have an
    * adapter before it can create tabs. The listener is added after attach, so it sees the tabs
    * the mediator creates.
    */
   private final void setupTabs() {
      ((ActivityDownloadsBinding)this.getBinding()).tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, 2131099739));
      (new TabLayoutMediator(((ActivityDownloadsBinding)this.getBinding()).tabLayout, ((ActivityDownloadsBinding)this.getBinding()).viewPager, (tab, position) -> applyTabTitle(tab, position))).attach();
      TabLayout tabLayout = ((ActivityDownloadsBinding)this.getBinding()).tabLayout;
      Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
      this.setupTabListener(tabLayout);
   }

   @Override
   public BaseActivity getActivityContext() {
        return this;
   }

    @Override
    public ActivityDownloadsBinding createBinding() {
        LayoutInflater inflater = this.getLayoutInflater();
        ActivityDownloadsBinding binding = ActivityDownloadsBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public void unbindFromService(ServiceConnection serviceConnection) {
      Intrinsics.checkNotNullParameter(serviceConnection, "serviceConnection");

      try {
         // Unbinds through the application context, so the connection has to have been bound on
         // that context. Any failure, such as an unknown connection, is logged and swallowed.
         this.getApplicationContext().unbindService(serviceConnection);
      } catch (Exception e) {
         AppUtils.logErrorDefault$default(e, false, false, 2, null);
      }

   }

   @Override
   public boolean onSearchRequested() {
      // Returning false means no search is started from this screen.
      return false;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The presenter is created and bound before setupPager and setupTabs, because both of them
      // read it.
      this.presenter = new DownloadsPresenterImpl(new WeakReference<>(this));
      this.presenter.bind(this);
      this.setupPager();
      this.setupTabs();
      ContextExtensionsKt.setOrientationLock(this, true);
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      Intrinsics.checkNotNullParameter(menu, "menu");
      // Adds one item with a fixed id and title and a large settings icon. showAsAction 2 is
      // MenuItem.SHOW_AS_ACTION_ALWAYS, which keeps the item in the app bar.
      MenuItem item = menu.add(0, 2131362526, 0, 2131952344);
      item.setIcon(ImageUtilsKt.iconWithLargeStyle(this, GoogleMaterial.Icon.gmd_settings));
      item.setShowAsAction(2);
      return true;
   }

   @Override
   protected void onDestroy() {
      DownloadsActivityPresenter presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         presenter = null;
      }

      // The presenter is torn down before the superclass's onDestroy runs.
      presenter.onDestroy();
      super.onDestroy();
   }

   @Override
   protected void onPause() {
      super.onPause();

      try {
         LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
         DownloadsActivityPresenter presenter = this.presenter;
         if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
         }

         // Undoes the registration made in onResume so that no updates arrive while paused. Any
         // exception is logged, not thrown.
         manager.unregisterReceiver(presenter.getUpdateReceiver());
      } catch (Exception e) {
         AppUtils.logErrorDefault$default(e, false, false, 2, null);
      }

   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      Intrinsics.checkNotNullParameter(grantResults, "grantResults");
      DownloadsActivityPresenter presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         presenter = null;
      }

      // The presenter gets the first chance to handle the result. Only a result it reports as
      // unhandled goes to the superclass.
      if (!presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }

   }

   @Override
   protected void onResume() {
      super.onResume();

      try {
         LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
         DownloadsActivityPresenter presenter = this.presenter;
         if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            presenter = null;
         }

         // Registered on every resume and unregistered on every pause, so getUpdateReceiver must
         // return the same receiver instance each time for unregistering to match.
         manager.registerReceiver(presenter.getUpdateReceiver(), new IntentFilter("com.dordario.ev.DownloadService.UpdateView"));
      } catch (Exception e) {
         AppUtils.logErrorDefault$default(e, false, false, 2, null);
      }

   }
}
