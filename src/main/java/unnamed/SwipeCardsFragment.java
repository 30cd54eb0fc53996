/*
 * Ties a FlashcardListActions presenter to the fragment's lifecycle and serves as its UndoView.
 * When the view is created, it sets the empty-state summary and then gives the presenter the
 * activity. Start, stop and view destruction are forwarded to the presenter. The presenter drives
 * the SwipeCardsLayout by calling back into showLoading, setVisibility, setupList, setAdapter and
 * getRecyclerView. Subclasses supply the presenter, the layout and the text resources.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordario.ev.view.widgets.EmptyView;

/**
 * Base of a screen that shows a swipe list (SwipeCardsLayout) for a FlashcardListActions
 * presenter: it hands the presenter the activity and the screen's lifecycle, routes the toolbar
 * menu to it, and shows the list, its empty state and the loading overlay.
 */
public abstract class SwipeCardsFragment<P extends FlashcardListActions, VB extends ViewBinding> extends BaseFragment<VB> implements UndoView {

    public abstract P getPresenter();

    public abstract SwipeCardsLayout getSwipeCardsLayout();

    /** Summary of the empty state. */
    public abstract int getEmptyStateResId();

    public abstract int getTitleResId();

    /** Called once the view exists, before the presenter gets the activity. */
    public void setupViews() {
        getSwipeCardsLayout().emptyStateView.setSummaryText(getEmptyStateResId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs before attachActivity, so the summary is in place before the presenter
        // starts working with the list.
        setupViews();
        getPresenter().attachActivity(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().onStart();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before the base fragment handles the stop; on onDestroyView it
        // is likewise torn down before super runs.
        getPresenter().onStop2();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        getPresenter().onDestroy();
        super.onDestroyView();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // The presenter sees the menu item first; the base fragment handles it only when the
        // presenter returns false.
        return getPresenter().onMenuItemClicked(item.getItemId()) || super.onMenuItemSelected(item);
    }

    @Override
    public void showLoading(boolean show, int messageRes) {
        SwipeCardsLayout layout = getSwipeCardsLayout();
        // A messageRes of 0 keeps the text already shown and only toggles the overlay.
        if (messageRes != 0) {
            layout.loadingView.setProgressText(messageRes);
        }
        layout.loadingView.setLoading(show);
    }

    @Override
    public RecyclerView getRecyclerView() {
        // A null binding means the view is gone, for example when a presenter call arrives late.
        // This method then returns null and setVisibility does nothing, so neither touches the
        // layout.
        return getBinding() != null ? getSwipeCardsLayout().recyclerView : null;
    }

    @Override
    public void setVisibility(boolean isEmpty) {
        if (getBinding() == null) {
            return;
        }
        SwipeCardsLayout layout = getSwipeCardsLayout();
        // Exactly one of the two views shows: isEmpty true shows the empty state and hides the
        // list, and false does the reverse.
        ViewExtensionsKt.setVisibleOrGone(layout.emptyStateView, isEmpty);
        ViewExtensionsKt.setVisibleOrGone(layout.recyclerView, !isEmpty);
    }

    @Override
    public void setupList(boolean hasFixedSize, int titleRes) {
        SwipeCardsLayout layout = getSwipeCardsLayout();
        layout.recyclerView.setHasFixedSize(hasFixedSize);
        EmptyView emptyView = layout.emptyStateView;
        emptyView.setTitle(titleRes);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        getSwipeCardsLayout().recyclerView.setAdapter(adapter);
    }

    @Override
    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        getSwipeCardsLayout().recyclerView.setItemAnimator(animator);
    }
}
