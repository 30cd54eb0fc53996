/*
 * Adapts font request results to a TypefaceLoadCallback. A success delivers the received typeface,
 * while a failure delivers the typeface given at construction. After cancel, neither reaches the
 * callback.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResultHandler extends FontResultCallback {
    private final Typeface typeface;
    private final TypefaceLoadCallback callback;
    private boolean cancelled;

    public TypefaceResultHandler(TypefaceLoadCallback callback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = callback;
    }

    private void applyTypeface(Typeface typeface) {
        if (!cancelled) {
            callback.onFontLoaded(typeface);
        }
    }

    @Override
    public void onRequestFailed(int reason) {
        applyTypeface(typeface);
    }

    /**
     * The cached flag is not used, so cached and fresh results are handled alike.
     */
    @Override
    public void onResultReceived(Typeface typeface, boolean cached) {
        applyTypeface(typeface);
    }

    public void cancel() {
        cancelled = true;
    }

    public interface TypefaceLoadCallback {
        void onFontLoaded(Typeface typeface);
    }
}
