/*
 * Lists translations with a progress indicator and lets the user leave or jump to downloads. A
 * ChooserPresenter is created in onCreate with a weak reference to this fragment and attached to
 * the activity in onViewCreated. It then drives the screen through setAdapter, showProgress,
 * navigateUp and openDownloads. Both exit paths first clear the main presenter's
 * showing-translate-set flag, but only when the host is a MainActivity.
 */
package com.dordario.ev.view.main.translationSelection;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.dordario.ev.R;
import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.main.MainActivity;

import java.lang.ref.WeakReference;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import androidx.core.os.BundleKt;
import unnamed.ChooserPresenter;
import unnamed.FragmentPresenter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemCallback;
import unnamed.ListFragmentView;
import unnamed.ListProgressBinding;
import kotlin.TuplesKt;
import unnamed.TranslationAdapter;

public final class TranslationSelectFragment extends BaseFragment<ListProgressBinding> implements ProgressView2 {
   /**
    * Set in onCreate; read in onViewCreated through the same uninitialized-property check as a
    * Kotlin lateinit.
    */
   private ItemCallback presenter;

   @Override
   public void navigateUp() {
      AppUtils.logMessage("Showing translate set to false");
      FragmentActivity activity = this.getActivity();
      ListFragmentView mainPresenter = null;
      MainActivity mainActivity;
      // Only MainActivity exposes the main presenter, so under any other host the flag reset is
      // skipped.
      if (activity instanceof MainActivity) {
         mainActivity = (MainActivity) activity;
      } else {
         mainActivity = null;
      }

      if (mainActivity != null) {
         mainPresenter = mainActivity.getPresenter();
      }

      if (mainPresenter != null) {
         mainPresenter.setShowingTranslateSet(false);
      }

      // The exit runs whatever the host type is, provided the fragment still has a base activity.
      BaseActivity baseActivity = this.getBaseActivity();
      if (baseActivity != null) {
         baseActivity.exitWithAnimation();
      }

   }

   @Override
   public ListProgressBinding createBinding(ViewGroup parent) {
      ListProgressBinding binding = ListProgressBinding.inflate(this.getLayoutInflater(), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   @Override
   public void setAdapter(TranslationAdapter adapter) {
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      // The presenter may answer after the view is gone (e.g. the language list sync).
      if (this.getViewBinding() == null) {
         return;
      }
      ((ListProgressBinding)this.getViewBinding()).list.setAdapter(adapter);
   }

   @Override
   public void showProgress(boolean isLoading, int text) {
      // A progress update that arrives after the view is destroyed is ignored, as setAdapter also
      // does.
      if (this.getViewBinding() == null) {
         return;
      }
      ((ListProgressBinding)this.getViewBinding()).progressView.setLoading(isLoading);
      // -1 keeps the current progress text
      if (text != -1) {
         ((ListProgressBinding)this.getViewBinding()).progressView.setProgressText(text);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.presenter = new ChooserPresenter(new WeakReference<>(this));
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      FragmentPresenter presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         presenter = null;
      }

      // Attaching happens only once the view exists, so the presenter's callbacks can reach the
      // binding.
      presenter.attachActivity(this.getActivity());
   }

   @Override
   public void openDownloads() {
      FragmentActivity activity = this.getActivity();
      ListFragmentView mainPresenter = null;
      MainActivity mainActivity;
      if (activity instanceof MainActivity) {
         mainActivity = (MainActivity) activity;
      } else {
         mainActivity = null;
      }

      if (mainActivity != null) {
         mainPresenter = mainActivity.getPresenter();
      }

      if (mainPresenter != null) {
         mainPresenter.setShowingTranslateSet(false);
      }

      // The boolean is passed as a navigation argument to the download destination.
      Bundle extras = BundleKt.bundleOf(TuplesKt.to("download_translation", true));
      BaseActivity baseActivity = this.getBaseActivity();
      if (baseActivity != null) {
         // With no base activity or no nav controller, navigation is skipped, although the
         // translate-set flag has already been cleared.
         NavController navController = baseActivity.getNavController();
         if (navController != null) {
            navController.navigate(R.id.action_download_translation, extras);
         }
      }

   }
}
