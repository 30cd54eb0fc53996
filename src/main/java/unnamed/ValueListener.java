package unnamed;

/**
 * Callback contract pairing an int value with change and selection notifications.
 */
public interface ValueListener {
    void setValue(int value);

    void onValueChanged(Integer value);

    void onValueSelected(Integer value);

    int getValue();
}
