/*
 * Single-method callback that is handed one ResultData.
 */
package unnamed;

public interface ResultCallback {
    void onResult(ResultData result);
}
