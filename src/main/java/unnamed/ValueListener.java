/*
 * Callbacks for position, insertion and removal changes, plus a count query.
 */
package unnamed;

public interface ValueListener {
    void onPositionChanged(int value);

    void onItemInserted(Integer value);

    void onItemRemoved(Integer value);

    int getCount();
}
