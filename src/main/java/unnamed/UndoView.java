package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The screen of an UndoListPresenter: its list, empty state and loading overlay.
 */
public interface UndoView extends LoadingListView {
    /** Shows the empty state instead of the list when isEmpty. */
    void setVisibility(boolean isEmpty);

    /** Prepares the list; titleRes is the empty state's title. */
    void setupList(boolean hasFixedSize, int titleRes);

    void setAdapter(RecyclerView.Adapter adapter);

    void setItemAnimator(RecyclerView.ItemAnimator animator);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Hides (or shows) the loading overlay; bit 1 of mask: messageRes left out. */
        public static void hideMultiSelect(UndoView view, boolean show, int messageRes, int mask, Object marker) {
            LoadingListView.DefaultImpls.showLoading$default(view, show, messageRes, mask, marker);
        }
    }
}
