/*
 * Checks whether any broadcast receiver is registered for an intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public abstract class IntentUtils {
    public static boolean hasBroadcastReceiver(Context context, Intent intent) {
        List<ResolveInfo> queryBroadcastReceivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        // A null result and an empty result both mean there is no receiver.
        return queryBroadcastReceivers != null && queryBroadcastReceivers.size() > 0;
    }
}
