package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the list_footer layout: the progress overlay at the bottom of screen_list. It
 * has no child the code reads.
 */
public final class ListFooterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ListFooterBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ListFooterBinding bind(@NonNull View rootView) {
        return new ListFooterBinding((FrameLayout) rootView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
