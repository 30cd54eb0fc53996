// Stand-in for Play In-App Review's ReviewManager (com.google.android.play:review), which is not
// served: asks for and shows the store's rating card. There is no Play Store here, so nothing is
// shown; both steps succeed, as the real API does when it decides not to show the card.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
