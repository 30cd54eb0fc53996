/*
 * On its own thread, appends every entry of the map as a query parameter to a fixed reporting URL
 * and passes the result to HttpPinger.ping. The source argument is not stored.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.Set;

final class ReportPingThread extends Thread {
    final Map params;

    ReportPingThread(ReportSource source, Map map) {
        super();
        this.params = map;
    }

    @Override
    public final void run() {
        Map params = this.params;
        Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
        for (String key : (Set<String>) params.keySet()) {
            builder.appendQueryParameter(key, (String)params.get(key));
        }
        HttpPinger.ping(builder.build().toString());
    }
}
