// Stand-in for Play In-App Review's ReviewInfo (com.google.android.play:review), which is not
// served: the ticket from requestReviewFlow that launchReviewFlow takes.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
    ReviewInfo() {
    }
}
