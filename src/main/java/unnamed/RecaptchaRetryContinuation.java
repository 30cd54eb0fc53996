/*
 * Continuation placed after a reCAPTCHA-protected call. A successful task, or a failure that the
 * zzach.zzb check rejects, is returned unchanged. Otherwise it logs, fetches a new token for the
 * same tenant and action, and chains the original continuation onto that fetch, so the caller
 * receives the retried call's task.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.zzach;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

final class RecaptchaRetryContinuation
        implements Continuation {
    private final String tenantId;
    private final RecaptchaCallHelper recaptchaCallHelper;
    private final RecaptchaAction action;
    private final Continuation continuation;

    RecaptchaRetryContinuation(
            String tenantId, RecaptchaCallHelper recaptchaCallHelper,
            RecaptchaAction action, Continuation continuation) {
        this.tenantId = tenantId;
        this.recaptchaCallHelper = recaptchaCallHelper;
        this.action = action;
        this.continuation = continuation;
    }

    // On an invalid-token failure, refreshes the config and fetches a new token once.
    @Override
    public final Object then(Task task) {
        if (!task.isSuccessful() && zzach.zzb(
                (Exception) ArgChecks.checkNotNull(task.getException()))) {
            // Level 4 is Log.INFO, so the message is written only when that tag is enabled at info
            // level.
            if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                Log.i("RecaptchaCallWrapper", "Invalid token - Refreshing Recaptcha" +
                        " Enterprise config and fetching new token for tenant " + tenantId);
            }
            // The retry chains the stored continuation directly and not this object, so a second
            // failure is passed through instead of being retried again.
            task = recaptchaCallHelper.fetchToken(tenantId, true,
                    action).continueWithTask(continuation);
        }
        // Both branches return a Task, either the original or the retried chain.
        return task;
    }
}
