package unnamed;

import android.os.Looper;

public abstract class ThreadUtils {

  /**
   * Returns true if the current thread is the UI (main) thread, false otherwise.
   */
  public static boolean isMainThread() {
    // myLooper is null on threads without a looper, which compares unequal and yields false.
    return Looper.getMainLooper() == Looper.myLooper();
  }
}
