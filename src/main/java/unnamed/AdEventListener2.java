/*
 * Callback that receives an ad object along with a named event string.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbiq;

public interface AdEventListener2 {
   void onEvent(zzbiq ad, String event);
}
