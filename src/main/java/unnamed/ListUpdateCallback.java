/*
 * Callback for four list events, each given two ints: changed (which also carries a payload),
 * inserted, moved and removed.
 */
package unnamed;

public interface ListUpdateCallback {
    void onChanged(int i, int i2, Object obj);

    void onInserted(int i, int i2);

    void onMoved(int i, int i2);

    void onRemoved(int i, int i2);
}
