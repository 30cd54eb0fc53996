/*
 * Contract for job handling: checking for pending work by message id, finishing a job with a
 * reschedule flag, and handling a result intent.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbacks {

    boolean hasPending(int msgId);

    void onJobFinished(JobParameters params, boolean reschedule);

    void handleIntent(Intent publishingResult);
}
