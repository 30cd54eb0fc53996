/*
 * Reports whether the active network is metered by calling
 * ConnectivityManager.isActiveNetworkMetered through a nested helper class.
 */
package unnamed;

import android.net.ConnectivityManager;

public abstract class NetworkUtils {
    public static boolean isMeteredNetwork(ConnectivityManager connectivityManager) {
        return MeteredApi.isMetered(connectivityManager);
    }

    abstract static class MeteredApi {
        static boolean isMetered(ConnectivityManager connectivityManager) {
            return connectivityManager.isActiveNetworkMetered();
        }
    }
}
