/*
 * Host contract that stores lifecycle callbacks under string keys, looks them up by key and class,
 * exposes its activity and launches activities for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleCallbackHost {
    void addCallback(String str, LifecycleCallback lifecycleCallback);

    LifecycleCallback getCallback(String str, Class cls);

    Activity getActivity();

    void startActivityForResult(Intent intent, int requestCode);
}
