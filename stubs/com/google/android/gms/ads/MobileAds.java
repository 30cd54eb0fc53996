// Stand-in for Google Mobile Ads (MobileAds), which is not served: keeps the call the app makes,
// does nothing outside this process (no ads SDK starts, no ad is loaded).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
