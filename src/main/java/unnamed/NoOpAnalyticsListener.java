/*
 * Ignores the name and extras and only writes a fixed message through hp1.f().b.
 */
package unnamed;

import android.os.Bundle;

public class NoOpAnalyticsListener implements z5 {
    @Override
    public void a(String name, Bundle extras) {
        hp1.f().b("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
