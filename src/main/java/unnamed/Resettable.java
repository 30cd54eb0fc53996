/*
 * Contract for an object that can be released and reports its size, class and held value.
 */
package unnamed;

public interface Resettable {
    void release();

    int size();

    Class getType();

    Object get();
}
