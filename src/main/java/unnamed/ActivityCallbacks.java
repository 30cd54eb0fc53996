/*
 * Lifecycle hooks for an implementer: create, start, resume, pause, destroy, and activity results.
 */
package unnamed;

import android.content.Intent;

public interface ActivityCallbacks {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

}
