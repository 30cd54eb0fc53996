/*
 * Extends MediationRequestSettings with native-ad accessors: display options, request options, an
 * untyped extras map, and two boolean request flags.
 */
package unnamed;

import java.util.Map;

public interface NativeAdRequestSettings extends MediationRequestSettings {
   NativeAdDisplayOptions getNativeAdOptions();

   NativeAdRequestOptions getNativeAdRequestOptions();

   Map getExtras();

   boolean isUnifiedNativeAdRequested();

   boolean shouldReturnUrlsForImageAssets();
}
