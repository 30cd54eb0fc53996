/*
 * Binder interface through which one ad event object is passed to a listener.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdEventListener extends IInterface {
    void onEvent(zze event);
}
