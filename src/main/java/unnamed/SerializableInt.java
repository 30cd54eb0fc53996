/*
 * A mutable serializable int holder; toString gives the bare number, e.g. 7 prints "7".
 */
package unnamed;

import java.io.Serializable;

public final class SerializableInt implements Serializable {
    public int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
