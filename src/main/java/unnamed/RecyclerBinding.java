/*
 * View binding for a recycler layout that holds an empty-state view, a progress view, a
 * RecyclerView and an included toolbar error layout. inflate delegates to bind, which resolves the
 * children in a fixed order and throws on the first missing one. The included layout is bound
 * through its own ToolbarBinding, so its children are checked as well.
 */
package unnamed;

import com.dordario.ev.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.view.widgets.EmptyView;
import com.dordario.ev.view.widgets.ProgressView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included layout, not a plain View.
   */
  @NonNull
  public final ToolbarBinding errorBinding;

  private RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView emptyView,
      @NonNull ProgressView progressView, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding errorBinding) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.errorBinding = errorBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; the root is attached by hand afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The include is looked up by its own id before its inner views are bound.
      id = R.id.toolbarErrorBinding;
      View errorBinding = ViewBindings.findChildViewById(rootView, id);
      if (errorBinding == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs its own lookups on the include's children, so a failure there
      // comes from that call and not from the missing-id path below.
      ToolbarBinding binding_errorBinding = ToolbarBinding.bind(errorBinding);

      return new RecyclerBinding((ConstraintLayout) rootView, emptyView, progressView, recyclerView,
          binding_errorBinding);
    }
    // id holds the first child that was not found, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
