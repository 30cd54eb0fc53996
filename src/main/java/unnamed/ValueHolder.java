/*
 * Mutable box for one Object; it starts out null and has no synchronisation.
 */
package unnamed;

public final class ValueHolder {
    private Object value;

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object obj) {
        this.value = obj;
    }
}
