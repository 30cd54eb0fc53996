/*
 * Hosts the flashcard reader: a ViewPager2 with back and forward buttons, a title text, a loading
 * view and an options menu, all driven by a PerfActivityView presenter that comes from the hosting
 * FlashcardsActivity. onCreate gets that presenter via the activity's flashcards presenter's
 * getSettings() and registers a weak reference to this fragment as its listener. onViewCreated
 * then gives the presenter the navigation-args view model and the activity, and wires up the pager
 * callback and both buttons. Every call into the presenter checks for null first, so under any
 * other host the screen still builds but user actions do nothing. The ToolbarContract overrides
 * map presenter requests onto the pager, the buttons, the title, the loading view and
 * keep-screen-on.
 */
package com.dordario.ev.view.flashcards.flashcardsReader;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.dordario.ev.view.flashcards.FlashcardsActivity;

import java.lang.ref.WeakReference;

import unnamed.BaseFragment;
import unnamed.FlashcardListView;
import unnamed.FlashcardsPagerAdapter;
import unnamed.FlashcardsReaderViewModel;
import unnamed.FragmentFlashcardsReaderBinding;
import unnamed.FragmentPresenter;
import com.mikepenz.iconics.typeface.IIcon;
import unnamed.PerfActivityView;
import unnamed.ToolbarContract;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgsLazy;
import kotlin.jvm.internal.Reflection;

public final class FlashcardsFragment extends BaseFragment<FragmentFlashcardsReaderBinding> implements ToolbarContract {

   private final boolean hasOptionsMenu;
   private final int layoutResId;
   private PerfActivityView presenter;
   private final NavArgsLazy viewModel$delegate;
   private final int menuResId;

   public FlashcardsFragment() {   
      this.hasOptionsMenu = true;
      this.layoutResId = 2131623942;
      this.menuResId = 2131361879;
      // The view model is a NavArgsLazy: nothing is built until getViewModel() first reads it, and
      // then it is built from the fragment's arguments through FragmentArgumentsProvider, which
      // throws if the arguments are null.
      this.viewModel$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(FlashcardsReaderViewModel.class), new FragmentArgumentsProvider(this));
   }

   // Gives the page change callback access to the presenter.
   public static final PerfActivityView getPresenter(FlashcardsFragment fragment) {
      return fragment.presenter;
   }

   private final FlashcardsReaderViewModel getViewModel() {
      return (FlashcardsReaderViewModel)viewModel$delegate.getValue();
   }

   /**
    * Both listeners read the presenter field at click time, so a fragment whose host gave no
    * presenter ignores the clicks instead of failing.
    */
   private final void bindClickListeners() {
    final FlashcardsFragment fragment = this;
      ((FragmentFlashcardsReaderBinding)this.getBinding()).backButton.setOnClickListener(view -> dispatchBackClick(fragment, view));
      ((FragmentFlashcardsReaderBinding)this.getBinding()).forwardButton.setOnClickListener(view -> dispatchForwardClick(fragment, view));
   }

   private static final void dispatchBackClick(FlashcardsFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      PerfActivityView presenter = fragment.presenter;
      if (presenter != null) {
         presenter.hideProgress();
      }

   }

   private static final void dispatchForwardClick(FlashcardsFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      PerfActivityView presenter = fragment.presenter;
      if (presenter != null) {
         presenter.refresh();
      }

   }

   /**
    * An offscreen limit of 1 keeps one page on each side of the current page created; the callback
    * reports every selected page to selectTab, whether the change came from a swipe or from
    * setProgress.
    */
   private final void setupPager() {
      ((FragmentFlashcardsReaderBinding)this.getBinding()).viewPager.setOffscreenPageLimit(1);
      ((FragmentFlashcardsReaderBinding)this.getBinding()).viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageSelected(int position) {
         PerfActivityView presenter = FlashcardsFragment.getPresenter(FlashcardsFragment.this);
            if (presenter != null) {
               presenter.selectTab(position);
            }

         }
      });
   }

   @Override
   public boolean onMenuItemSelected(MenuItem menuItem) {
      Intrinsics.checkNotNullParameter(menuItem, "menuItem");
      PerfActivityView presenter = this.presenter;
      // The presenter handles the item first; if there is no presenter or it returns false, the
      // base class handles it.
      if (presenter != null && presenter.onMenuItemSelected(menuItem)) {
         return true;
      } else {
         return super.onMenuItemSelected(menuItem);
      }
   }

   @Override
   public void setSubtitle(String text) {
      // The subtitle text goes onto the forward button, not onto the toolbar.
      Intrinsics.checkNotNullParameter(text, "text");
      ((FragmentFlashcardsReaderBinding)this.getBinding()).forwardButton.setText(text);
   }

   @Override
   public void setSettings(FlashcardsPagerAdapter adapter) {
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      ((FragmentFlashcardsReaderBinding)this.getBinding()).viewPager.setAdapter(adapter);
   }

   @Override
   public void setHeaderText(String text) {
      // The header text is written onto the back button's label.
      Intrinsics.checkNotNullParameter(text, "text");
      ((FragmentFlashcardsReaderBinding)this.getBinding()).backButton.setText(text);
   }

   @Override
   public FragmentFlashcardsReaderBinding createBinding(ViewGroup group) {
      FragmentFlashcardsReaderBinding binding = FragmentFlashcardsReaderBinding.inflate(this.getLayoutInflater(), group, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   @Override
   public Integer getMenuItemId() {
      // This returns the pager's current page index, boxed, not a menu resource id; for example,
      // with the third page showing it returns 2.
      return ((FragmentFlashcardsReaderBinding)this.getBinding()).viewPager.getCurrentItem();
   }

   @Override
   public void setProgress(int position, boolean smoothScroll) {
      ((FragmentFlashcardsReaderBinding)this.getBinding()).viewPager.setCurrentItem(position, smoothScroll);
   }

   @Override
   public void setVisible(boolean visible) {
      ((FragmentFlashcardsReaderBinding)this.getBinding()).loadingView.setLoading(visible);
   }

   @Override
   public void setupToolbar(Toolbar toolbar, int resId, IIcon icon) {
      Intrinsics.checkNotNullParameter(toolbar, "toolbar");
      Intrinsics.checkNotNullParameter(icon, "icon");
      configureToolbar(toolbar, resId, icon);
   }

  // Keeps the screen on while enabled.
  @Override
  public void setEnabled(boolean enabled) {
      // getView() is null before the view is created and after it is destroyed, so calls outside
      // the view's lifetime are ignored.
      View view = this.getView();
      if (view != null) {
         view.setKeepScreenOn(enabled);
      }

   }

   @Override
   public void setTitle(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      ((FragmentFlashcardsReaderBinding)this.getBinding()).titleText.setText(text);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The presenter sees the result before the base fragment does.
      PerfActivityView presenter = this.presenter;
      if (presenter != null) {
         presenter.onActivityResult(requestCode, resultCode, data);
      }

      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
     FragmentActivity activity = this.getActivity();
     FlashcardsActivity flashcardsActivity;
      // As in the list screen, a host that is not a FlashcardsActivity leaves every presenter
      // lookup below null.
      if (activity instanceof FlashcardsActivity) {
         flashcardsActivity = (FlashcardsActivity)activity;
      } else {
        flashcardsActivity = null;
      }

      FlashcardListView activityPresenter;
      if (flashcardsActivity != null) {
         activityPresenter = flashcardsActivity.getFlashcardsPresenter();
      } else {
         activityPresenter = null;
      }

      PerfActivityView readerPresenter;
      if (activityPresenter != null) {
         readerPresenter = activityPresenter.getSettings();
      } else {
        readerPresenter = null;
      }

      // The presenter is stored in onCreate so that it is already set when onViewCreated and the
      // listeners read it.
      this.presenter = readerPresenter;
      if (readerPresenter != null) {
         // The presenter gets this fragment only as a WeakReference listener.
         readerPresenter.setListener(new WeakReference(this));
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      PerfActivityView presenter = this.presenter;
      if (presenter != null) {
         // Reading the view model here is what first triggers the argument lookup, so missing
         // arguments throw only when a presenter exists.
         presenter.setNavigator(this.getViewModel());
      }

      // The same presenter, used as a FragmentPresenter, receives the activity before the pager
      // and buttons are wired.
      FragmentPresenter fragmentPresenter = this.presenter;
      if (fragmentPresenter != null) {
         fragmentPresenter.attachActivity(this.getActivity());
      }

      // These steps run after super.onViewCreated, so the binding they use is already in place.
      this.setupPager();
      this.bindClickListeners();
   }

   @Override
   public boolean shouldShowToolbar() {
      return this.hasOptionsMenu;
   }

   @Override
   public int getMenuResId() {
      return this.menuResId;
   }

   @Override
   public int getLayoutRes() {
      return this.layoutResId;
   }

   @Override
   public void applyToolbar(Toolbar toolbar) {
      Intrinsics.checkNotNullParameter(toolbar, "<this>");
      // Unlike the list screen, the title here is a fixed string resource; the presenter then
      // receives the toolbar, if there is one.
      toolbar.setTitle(this.getString(2131951708));
      PerfActivityView presenter = this.presenter;
      if (presenter != null) {
         presenter.setToolbar(toolbar);
      }

   }
}
