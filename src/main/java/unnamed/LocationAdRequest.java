/*
 * AdConfiguration subclass that forwards all ten constructor arguments unchanged, including
 * location and the rating and child-protection ints, and adds no state or behaviour of its own.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class LocationAdRequest extends AdConfiguration {
    public LocationAdRequest(Context context, String pubId, Bundle mediationExtras, Bundle interfaceExtras, boolean testDevice, Location location, int maxAdContentRating, int tagForChildProtection, String caIds, String appLanguage) {
        super(context, pubId, mediationExtras, interfaceExtras, testDevice, location, maxAdContentRating, tagForChildProtection, caIds, appLanguage);
    }
}
