/*
 * Looks up string resources by name in the package that owns the Google Play services common
 * resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.R;

public class StringResourceLookup {
    private final String packageName;
    private final Resources resources;

    public StringResourceLookup(Context context) {
        ArgChecks.checkNotNull(context);
        this.resources = context.getResources();
        // The package name is taken from the resource package of a known Play services string, so
        // lookups use whatever package actually owns those resources.
        this.packageName = this.resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public String getStringByName(String name) {
        int resourceId = this.resources.getIdentifier(name, "string", this.packageName);
        // Resources.getIdentifier returns 0 when no string of that name exists, which is reported
        // as null rather than an exception.
        if (resourceId == 0) {
            return null;
        }
        return this.resources.getString(resourceId);
    }
}
