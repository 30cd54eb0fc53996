package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dordario.ev.R;

/**
 * A swipe list screen (SwipeCardsFragment) whose layout has a toolbar and a SwipeCardsLayout with
 * id fragment_swipe_cards_layout: title, empty message and menu come from the getters below.
 */
public abstract class BasePresenterFragment<P extends FlashcardListActions, VB extends ViewBinding> extends SwipeCardsFragment<P, VB> {

    public abstract int getEmptyMessageResId();

    public abstract boolean isOptionsMenuEnabled();

    public abstract VB getTypedBinding();

    /** The toolbar menu. */
    public abstract int getLayoutResId();

    @Override
    public int getEmptyStateResId() {
        return getEmptyMessageResId();
    }

    @Override
    public boolean shouldShowToolbar() {
        return isOptionsMenuEnabled();
    }

    @Override
    public int getLayoutRes() {
        return getLayoutResId();
    }

    @Override
    public SwipeCardsLayout getSwipeCardsLayout() {
        View root = getTypedBinding().getRoot();
        return root.findViewById(R.id.fragment_swipe_cards_layout);
    }

    @Override
    public void applyToolbar(Toolbar toolbar) {
        toolbar.setTitle(getTitleResId());
        getPresenter().setupToolbar(toolbar);
    }
}
