package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list screen with a loading overlay.
 */
public interface LoadingListView {
    /** messageRes 0 shows no text. */
    void showLoading(boolean show, int messageRes);

    RecyclerView getRecyclerView();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Bit 1 of mask: messageRes left out (0). */
        public static void showLoading$default(LoadingListView view, boolean show, int messageRes, int mask, Object marker) {
            view.showLoading(show, (mask & 2) != 0 ? 0 : messageRes);
        }
    }
}
