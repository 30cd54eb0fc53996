/*
 * Both review steps return Tasks: one requests review info, and the other launches the flow with
 * it.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public interface InAppReviewManager {
    Task launchReviewFlow(Activity activity, ReviewInfo reviewInfo);

    Task requestReviewInfo();
}
