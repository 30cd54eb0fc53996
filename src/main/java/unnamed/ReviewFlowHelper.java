package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/**
 * Unlocking a unit by watching a rewarded ad. Google Mobile Ads is an outside service and its
 * stand-in serves no ads, so no ad is ever loaded here: requestPendingReview answers null, and no
 * unit is unlocked this way.
 */
public final class ReviewFlowHelper {
    private ReviewFlowHelper() {
    }

    /** Loads an ad; callback gets it, or null when none is available. */
    public static void requestPendingReview(Activity activity, Function1 callback) {
        callback.invoke(null);
    }

    /** Ends a loaded ad; callback gets whether that worked. */
    public static void complete(PendingReview review, Function1 callback) {
        callback.invoke(Boolean.FALSE);
    }

    /** Shows the ad for unit number; callback gets the number once the ad is watched to its end. */
    public static void startReview(PendingReview review, Activity activity, int number, Function1 callback) {
    }
}
