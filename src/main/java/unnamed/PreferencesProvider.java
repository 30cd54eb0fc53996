/*
 * Supplies Android SharedPreferences for a given context, file name and mode.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public interface PreferencesProvider {
    SharedPreferences getPreferences(Context context, String name, int mode);
}
