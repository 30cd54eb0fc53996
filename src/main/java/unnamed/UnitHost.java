package unnamed;

import android.os.Bundle;

/**
 * The unit activity as its presenter and fragments see it.
 */
public interface UnitHost extends DialogHelper2 {
    /**
     * Pops back to the destination (keeping it) and opens it again, single top, with args.
     */
    void replaceDestination(int destinationId, Bundle args);
}
