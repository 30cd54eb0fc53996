/*
 * Mutable int holder whose value starts at 0 until set.
 */
package unnamed;

public class CounterHolder {
    private int value;

    public int getValue() {
        return this.value;
    }

    public void setValue(int i) {
        this.value = i;
    }
}
