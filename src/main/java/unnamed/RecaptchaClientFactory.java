/*
 * Implements hm4 by returning the reCAPTCHA Tasks client for an application and site key, as a
 * Play services Task.
 */
package unnamed;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.Recaptcha;

final class RecaptchaClientFactory implements hm4 {
    @Override
    public final Task a(Application application, String siteKey) {
        return Recaptcha.getTasksClient(application, siteKey);
    }
}
