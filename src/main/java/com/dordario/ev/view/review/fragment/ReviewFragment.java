/*
 * Toolbar-based screen that takes its presenter from the hosting review activity instead of
 * creating one. On creation it walks from the activity to its navigation component and then to
 * that component's listener. Only when the listener is a review presenter does it bind that
 * presenter to the activity, a weak reference to this fragment and a holder fetched lazily from
 * the view model. Activity results go to the presenter, back closes the activity and retry
 * recreates it.
 */
package com.dordario.ev.view.review.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.review.ReviewActivity;

import java.lang.ref.WeakReference;

import unnamed.DelegateHolder;
import unnamed.FeatureViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.NavigationHost;
import unnamed.ReviewPresenter;
import unnamed.ReviewView;
import unnamed.ToolbarFragment;
import unnamed.ToolbarLayoutBinding;
import unnamed.WordHost;

public final class ReviewFragment extends ToolbarFragment<ReviewPresenter> implements ReviewView {
  private final int layoutResId = 2131361894;
  /**
   * Lazy holder, resolved from the view model on first use, which happens when onCreate binds the
   * presenter.
   */
  private final Lazy delegateHolder$delegate;
  /**
   * Null until onCreate finds a review presenter through the host; stays null when the fragment
   * sits in another activity.
   */
  private ReviewPresenter presenter;

  public ReviewFragment() {
    this.delegateHolder$delegate = LazyKt.lazy(new ViewModelInitializer());
  }

  @Override
  public ReviewPresenter getPresenter() {
    return this.presenter;
  }

  public void setPresenter(ReviewPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void setLoading(boolean loading) {
    ((ToolbarLayoutBinding) this.getBinding())
        .loadingView
        .setLoading(loading);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Forwarded before the superclass call; with no presenter the result reaches only the
    // superclass.
    ReviewPresenter presenter = this.getPresenter();
    if (presenter != null) {
      presenter.handleActivityResult(requestCode, resultCode, data);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FragmentActivity activity = this.getActivity();
    ReviewActivity reviewActivity;
    if (activity instanceof ReviewActivity) {
      reviewActivity = (ReviewActivity) activity;
    } else {
      reviewActivity = null;
    }

    // Each step in the chain falls back to null, so any missing link leaves the presenter unset
    // rather than throwing.
    NavigationHost component;
    if (reviewActivity != null) {
      component = reviewActivity.getPresenter3();
    } else {
      component = null;
    }

    WordHost host;
    if (component != null) {
      host = component.getListener();
    } else {
      host = null;
    }

    ReviewPresenter hostPresenter;
    if (host instanceof ReviewPresenter) {
      hostPresenter = (ReviewPresenter) host;
    } else {
      hostPresenter = null;
    }

    this.setPresenter(hostPresenter);
    ReviewPresenter currentPresenter = this.getPresenter();
    if (currentPresenter != null) {
      // The fragment is handed over through a weak reference, so the presenter's link does not by
      // itself keep the fragment reachable.
      currentPresenter.bindViewModel(this.getActivity(), new WeakReference<>(this), this.getDelegateHolder());
    }
  }

  @Override
  public int getLayoutResId() {
    return this.layoutResId;
  }

  @Override
  public boolean onBackPressed() {
    // Returns true in every case, marking back as handled even when no activity is attached to
    // finish.
    BaseActivity activity = this.getBaseActivity();
    if (activity != null) {
      activity.finish();
    }

    return true;
  }

  @Override
  public void onRetry() {
    if (this.getActivity() != null) {
      BaseActivity activity = this.getBaseActivity();
      if (activity != null) {
        activity.recreate();
      }
    }
  }

  /**
   * Reading the value runs ViewModelInitializer the first time and reuses its result afterwards.
   */
  private DelegateHolder getDelegateHolder() {
    return (DelegateHolder) this.delegateHolder$delegate.getValue();
  }

  /**
   * Static accessor that lets the inner initializer reach the view model of the outer fragment.
   */
  public static final FeatureViewModel getViewModelOf(ReviewFragment fragment) {
    return fragment.getViewModel();
  }

  final class ViewModelInitializer extends Lambda implements Function0 {
    ViewModelInitializer() {
      super(0);
    }

    @Override
    public final DelegateHolder invoke() {
      return ReviewFragment.getViewModelOf(ReviewFragment.this).getHolder();
    }
  }
}
