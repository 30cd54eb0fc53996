/*
 * Forwards analytics events to a measurement connector. Only events with a non-null origin and a
 * name that EventNameFormatter allows are passed on.
 */
package unnamed;

import android.os.Bundle;

final class AppMeasurementListener implements AnalyticsBus.AnalyticsListener {
   private final MeasurementConnector listener;

   public AppMeasurementListener(MeasurementConnector listener) {
      this.listener = listener;
   }

   @Override
   public final void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
      if (origin != null && EventNameFormatter.isAllowed(name)) {
         // The event is repacked into a new Bundle holding its name, timestamp and the original
         // params bundle, then sent with code 3.
         Bundle event = new Bundle();
         event.putString("name", name);
         event.putLong("timestampInMillis", timestampInMillis);
         event.putBundle("params", params);
         MeasurementConnector.getCallback(this.listener).send(3, event);
      }

   }
}
