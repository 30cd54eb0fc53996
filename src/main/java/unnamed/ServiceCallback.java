/*
 * Binder interface that declares a single no-argument method.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
  void zze();
}
