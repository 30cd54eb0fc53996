/*
 * Binds a service for a given Messenger, reporting through a ServiceConnection.
 */
package unnamed;

import android.content.ServiceConnection;
import android.os.Messenger;

public interface MessengerConnector {
    void bindService(Messenger messenger, ServiceConnection serviceConnection);
}
