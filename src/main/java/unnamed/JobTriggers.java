/*
 * Static helper that builds a JobInfo.TriggerContentUri from a content URI and its flags.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.Uri;

public abstract class JobTriggers {
    public static JobInfo.TriggerContentUri newTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }
}
