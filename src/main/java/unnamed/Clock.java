/*
 * Interface with one method that supplies a time in milliseconds.
 */
package unnamed;

public interface Clock {
    long getTimeMillis();
}
