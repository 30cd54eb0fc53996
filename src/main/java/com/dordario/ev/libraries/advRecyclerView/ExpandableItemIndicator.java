package com.dordario.ev.libraries.advRecyclerView;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

/**
 * This view shows the expand/collapse state of an expandable item.
 */
public class ExpandableItemIndicator extends FrameLayout {
  private IndicatorDelegate delegate;

  public ExpandableItemIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Called from the constructor, so a subclass's isAnimated override runs before that subclass's
    // fields are initialized.
    setupDelegate(context, attrs, 0);
  }

  protected void setupDelegate(Context context, AttributeSet attrs, int i) {
    if (isAnimated(context, attrs, i)) {
      delegate = new AnimatedIndicatorDelegate();
    } else {
      delegate = new StaticIndicatorDelegate();
    }
    delegate.attach(context, attrs, i, this);
  }

  public void updateIndicator(boolean expanded, boolean animated) {
    delegate.update(expanded, animated);
  }

  protected boolean isAnimated(Context context, AttributeSet attrs, int i) {
    // Always true here, so the animated delegate is used unless a subclass overrides this.
    return true;
  }

  @Override
  protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
    // Restores only this view's own state, skipping the inflated children; the icon's image is set
    // again through updateIndicator.
    super.dispatchThawSelfOnly(container);
  }

  @Override
  protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
    // Freezes only this view, matching the restore above.
    super.dispatchFreezeSelfOnly(container);
  }

  abstract static class IndicatorDelegate {

    /**
     * Inflates the indicator into the given view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param i        the default style attribute
     * @param view the view
     */
    public abstract void attach(Context context, AttributeSet attrs, int i, ExpandableItemIndicator view);

    /**
     * Update this view.
     *
     * @param expand  whether the item is in expanded or not
     * @param animate whether transition is animated or not
     */
    public abstract void update(boolean expand, boolean animate);
  }
}
