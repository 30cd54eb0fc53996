/*
 * Listener for the start of a task and its current-of-total progress.
 */
package unnamed;

public interface ProgressCallback {
  void onStart();
  void onProgress(int current, int total);
  void onProgressDetail(int current, int total, int step, float fraction);
}
