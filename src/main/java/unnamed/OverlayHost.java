/*
 * Interface for an overlay that is initialized from an EntryModel at a given size, then moved,
 * resized, hidden and released.
 */
package unnamed;

import android.content.Context;

public interface OverlayHost {
    void setSize(int width, int height);

    void setPosition(int x, int y);

    boolean isVisible();

    void hide();

    boolean isReady();

    void initialize(Context context, EntryModel entry, int width, int height);

    void release();

    EntryModel getState();
}
