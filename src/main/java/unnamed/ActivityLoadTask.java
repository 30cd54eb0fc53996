/*
 * Runs one database import off the calling thread. It looks up the key for slot index + 1 using
 * the activity, imports the file at the given path with that key into the same slot, and wraps the
 * import result in an EncryptedBody.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Callable;

public final class ActivityLoadTask implements Callable {
   final FragmentActivity activity;
   final int index;
   final String path;

   public ActivityLoadTask(FragmentActivity activity, int index, String path) {
      this.activity = activity;
      this.index = index;
      this.path = path;
   }

   @Override
   public final EncryptedBody call() throws Exception {
      // The slot number is index + 1 for both the key lookup and the import, so index 0 reads and
      // writes slot 1.
      DatabaseKeyProvider.Companion keyProvider = DatabaseKeyProvider.Companion;
      FragmentActivity currentActivity = this.activity;
      Intrinsics.checkNotNull(currentActivity);
      String key = keyProvider.getKey(currentActivity, this.index + 1);
      return AppUtils.wrapEncryptedBody(WordDatabase.companion.importDatabase(this.path, key, this.index + 1));
   }
}
