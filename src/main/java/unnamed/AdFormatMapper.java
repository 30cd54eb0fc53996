/*
 * Maps the ad format string read from AdRequestArgs to a zzbdv.zza.zza constant and to lower-case
 * names. The format is captured once in the constructor, so every method answers for that same
 * string.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbdv;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class AdFormatMapper {
    private final String format;

    AdFormatMapper( AdRequestArgs args,  AdRequestOptions options) {
        this.format = AdRequestArgs.getFormat(args);
    }

    
    public final zzbdv.zza.zza toAdFormat() {
        String format = this.format;
        int index;
        // Mapping takes two steps: the string picks an index, then the index picks the constant.
        // Matching is exact and case-sensitive, so "native" gets index -1 and ends as
        // AD_INITIATER_UNSPECIFIED.
        switch (format) {
            case "NATIVE":
                index = 2;
                break;
            case "INTERSTITIAL":
                index = 1;
                break;
            case "REWARDED":
                index = 3;
                break;
            case "BANNER":
                index = 0;
                break;
            default:
                index = -1;
                break;
        }

        zzbdv.zza.zza result;
        switch (index) {
            case 0:
                result = zzbdv.zza.zza.BANNER;
                break;
            case 1:
                result = zzbdv.zza.zza.INTERSTITIAL;
                break;
            case 2:
                result = zzbdv.zza.zza.AD_LOADER;
                break;
            case 3:
                result = zzbdv.zza.zza.REWARD_BASED_VIDEO_AD;
                break;
            default:
                result = zzbdv.zza.zza.AD_INITIATER_UNSPECIFIED;
        }

        return result;
    }

    
    public final String getLowercaseName() {
        // Locale.ROOT keeps the result the same on every device locale; a Turkish locale, for
        // example, would otherwise lower "I" to a dotless i.
        return this.format.toLowerCase(Locale.ROOT);
    }

    
    public final Set getLowercaseNames() {
        // Each call builds a new mutable HashSet holding exactly one element, the lower-cased
        // format.
        Set names = new HashSet();
        names.add(this.format.toLowerCase(Locale.ROOT));
        return names;
    }
}
