/*
 * Binder interface whose one callback reports that an ad response has finished.
 */
package unnamed;

import android.os.IInterface;

public interface AdResponseCallback extends IInterface {
   void onComplete();
}
