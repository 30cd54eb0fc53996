/*
 * Callback that receives a ConnectionResult when a connection fails.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface gf2 {
   void onConnectionFailed(ConnectionResult result);
}
