/*
 * Collects ad request settings through public mutators, while package-level static accessors hand
 * each stored value to other code in the package. The accessors return the builder's own sets,
 * bundles, map and list rather than copies, so anything added through them later also appears in
 * the builder.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AdRequestBuilder {
    private String contentUrl;
    private String requestAgent;
    private String appId;
    private boolean forceTestAds;
    private String postalCode;
    private final HashSet keywords = new HashSet();
    private final Bundle networkExtras = new Bundle();
    private final HashMap customTargeting = new HashMap();
    private final HashSet testDeviceIds = new HashSet();
    private final Bundle customEventExtras = new Bundle();
    private final HashSet contentUrls = new HashSet();
    private final List extraList = new ArrayList();
    /**
     * -1 means unset; setTagForChildDirected replaces it with 1 for true or 0 for false.
     */
    private int tagForChildDirected = -1;
    private int maxAdContentRating = 60000;

    static boolean isForceTestAds(AdRequestBuilder builder) {
        return builder.forceTestAds;
    }

    static String getPostalCode(AdRequestBuilder builder) {
        return builder.postalCode;
    }

    /**
     * Returns the list held in extraList; nothing in this class adds to it.
     */
    static List getRequestTimeoutMs(AdRequestBuilder builder) {
        return builder.extraList;
    }

    static String getAppId(AdRequestBuilder builder) {
        return builder.appId;
    }

    static HashSet getTestDeviceIds(AdRequestBuilder builder) {
        return builder.testDeviceIds;
    }

    static int getTagForChildDirected(AdRequestBuilder builder) {
        return builder.tagForChildDirected;
    }

    static Bundle getNetworkExtras(AdRequestBuilder builder) {
        return builder.networkExtras;
    }

    static HashSet getContentUrls(AdRequestBuilder builder) {
        return builder.contentUrls;
    }

    static HashSet getKeywords(AdRequestBuilder builder) {
        return builder.keywords;
    }

    static Bundle getCustomEventExtras(AdRequestBuilder builder) {
        return builder.customEventExtras;
    }

    static int getMaxAdContentRating(AdRequestBuilder builder) {
        return builder.maxAdContentRating;
    }

    static String getRequestAgent(AdRequestBuilder builder) {
        return builder.requestAgent;
    }

    static String getContentUrl(AdRequestBuilder builder) {
        return builder.contentUrl;
    }

    static HashMap getCustomTargeting(AdRequestBuilder builder) {
        return builder.customTargeting;
    }

    public final void setTagForChildDirected(boolean tag) {
        this.tagForChildDirected = tag ? 1 : 0;
    }

    /**
     * Keywords are held in a HashSet, so duplicates collapse to one entry and insertion order is
     * not kept.
     */
    public final void addKeyword(String keyword) {
        this.keywords.add(keyword);
    }

    /**
     * Each adapter's extras are keyed by its class name, so a second call for the same adapter
     * class replaces the earlier bundle.
     */
    public final void addNetworkExtras(Class adapterClass, Bundle networkExtras) {
        this.networkExtras.putBundle(adapterClass.getName(), networkExtras);
    }

    public final void addTestDevice(String deviceId) {
        this.testDeviceIds.add(deviceId);
    }

    public final void clearTestDevice(String deviceId) {
        this.testDeviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
    }

    public final void setForceTestAds(boolean forceTestAds) {
        this.forceTestAds = forceTestAds;
    }
}
