/*
 * Binder interface that delivers location updates through a single onLocationChanged callback.
 */
package unnamed;

import android.location.Location;
import android.os.IInterface;

public interface LocationCallback extends IInterface {
    void onLocationChanged(Location location);
}
