/*
 * Receives analytics messages through a, takes the event name and its "params" bundle from the
 * extras, and forwards both to one of two a6 listeners chosen by the params' "_o" value. Either
 * listener may be left unset, and events routed to an unset listener are dropped.
 */
package unnamed;

import android.os.Bundle;

import java.util.Locale;

class AnalyticsEventListener implements t5.b {

    private a6 defaultListener;
    private a6 clxListener;

    private static void dispatchEvent(a6 eventListener, String message, Bundle bundle) {
        if (eventListener == null) {
            return;
        }
        eventListener.onEvent(message, bundle);
    }

    private void routeEvent(String str, Bundle bundle) {
        // The "_o" value is read from the params bundle, not the outer extras, and only the exact
        // string "clx" selects clxListener.
        a6 listener = "clx".equals(bundle.getString("_o")) ?
                clxListener :
                this.defaultListener;
        dispatchEvent(listener, str, bundle);
    }

    @Override
    public void a(int i, Bundle bundle) {
        Logger.f().i(String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", i, bundle));
        if (bundle == null) {
            return;
        }
        String string = bundle.getString("name");
        if (string != null) {
            Bundle bundle2;
            Bundle bundle3 = bundle.getBundle("params");
            // Absent params become an empty bundle, so listeners never receive null params.
            if (bundle3 == null) {
                bundle2 = new Bundle();
            } else {
                bundle2 = bundle3;
            }
            routeEvent(string, bundle2);
        }
    }

    public void setDefaultListener(a6 eventListener) {
        this.defaultListener = eventListener;
    }

    public void setClxListener(a6 eventListener) {
        this.clxListener = eventListener;
    }
}
