/*
 * Declares the lifecycle calls an activity forwards to a delegate. Create, start and destroy
 * receive the activity. onBackPressed and onRequestPermissionsResult hand a boolean back to the
 * caller.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public interface ActivityDelegate2 {
    void onResume();

    void onWindowFocusChanged(boolean hasFocus);

    boolean onBackPressed();

    void onCreate(FragmentActivity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onStart(FragmentActivity activity);

    void onNewIntent(Intent intent);

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onPause();

    void onDestroy(FragmentActivity activity);
}
