/*
 * Abstract type combining interface f with Android's ServiceConnection; it declares no members.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class AbstractServiceClient implements com.google.android.gms.common.api.a.f, ServiceConnection {
}
