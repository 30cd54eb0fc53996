/*
 * Gives callers the overlay's root and its progress bar as fields, found once by bind, which
 * throws instead of returning a binding that holds a null view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;

/**
 * View binding of layout progress_overlay: a centred progress bar.
 */
public final class ProgressOverlayBinding implements ViewBinding {
    /**
     * Set only by the private constructor, so bind is the sole way to build one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progress;

    private ProgressOverlayBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProgressOverlayBinding bind(@NonNull View rootView) {
        // findChildViewById searches rootView's descendants, not rootView itself.
        ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
        if (progress == null) {
            String missingId = rootView.getResources().getResourceName(R.id.progress);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a FrameLayout throws ClassCastException here, after the progress bar
        // was found.
        return new ProgressOverlayBinding((FrameLayout) rootView, progress);
    }
}
