/*
 * Fragment that shows the FAQ as an expandable list driven by ExpandableListPresenter. The
 * fragment serves as the presenter's view, supplying the RecyclerView, the loading indicator and
 * the message text. The presenter is initialized in onViewCreated with any saved state, writes its
 * state in onSaveInstanceState and is released in onDestroyView. The fragment also sets up a help
 * button with a headset icon that asks the hosting BaseActivity to open help.
 */
package com.dordario.ev.view.help;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.view.base.BaseActivity;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.lang.ref.WeakReference;

import unnamed.BaseFragment;
import unnamed.ExpandableListPresenter;
import unnamed.ExpandableListPresenterContract;
import unnamed.ExpandableListView;
import unnamed.FragmentFaqBinding;
import com.mikepenz.iconics.IconicsDrawable;
import unnamed.ImageUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FaqFragment extends BaseFragment<FragmentFaqBinding> implements ExpandableListView {

   /**
    * The presenter gets only a weak reference to the fragment, so it does not keep the fragment
    * alive.
    */
   private final ExpandableListPresenterContract presenter = new ExpandableListPresenter(new WeakReference<>(this));

   private final void setupHelpButton() {
      FragmentActivity activity = this.getActivity();
      IconicsDrawable icon;
      IconicsDrawable helpIcon;
      // If there is no activity or no icon, the button gets no start drawable, but the click
      // listener is still attached.
      if (activity != null && (icon = ImageUtilsKt.iconWithCompactStyle(activity, GoogleMaterial.Icon.gmd_headset_mic)) != null) {
         // setCompoundDrawablesRelative draws a drawable only after its bounds are set, which
         // IconBoundsSetter does.
         helpIcon = icon.apply(IconBoundsSetter.instance);
      } else {
         helpIcon = null;
      }
      ((FragmentFaqBinding) this.getBinding()).helpButton.setCompoundDrawablesRelative(helpIcon, null, null, null);
      FaqFragment fragment = this;
      ((FragmentFaqBinding) this.getBinding()).helpButton.setOnClickListener(view -> onHelpButtonClicked(fragment, view));
   }

   private static final void onHelpButtonClicked(FaqFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // getBaseActivity can return null, for example when the fragment is detached; the click then
      // does nothing.
      BaseActivity activity = fragment.getBaseActivity();
      if (activity != null) {
         activity.openHelp();
      }
   }

   @Override
   public void showMessage(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      ((FragmentFaqBinding) this.getBinding()).message.setText(message);
   }

   @Override
   public FragmentFaqBinding createBinding(ViewGroup container) {
      FragmentFaqBinding binding = FragmentFaqBinding.inflate(this.getLayoutInflater(), container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   @Override
   public void setLoading(boolean isLoading) {
      ((FragmentFaqBinding) this.getBinding()).loadingView.setLoading(isLoading);
   }

   @Override
   public RecyclerView getRecyclerView() {
      return ((FragmentFaqBinding) this.getBinding()).recyclerView;
   }

   @Override
   public void onDestroyView() {
      // The presenter is released before super tears the view down.
      this.presenter.release();
      super.onDestroyView();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      Intrinsics.checkNotNullParameter(outState, "outState");
      // The presenter writes into the bundle before super saves it.
      this.presenter.saveState(outState);
      super.onSaveInstanceState(outState);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // savedInstanceState is null on first creation, so the presenter starts fresh. Otherwise it
      // gets the bundle it filled in onSaveInstanceState.
      this.presenter.initialize(this.getActivity(), savedInstanceState);
      this.setupHelpButton();
   }
}
