/*
 * Extends pa0 with two boolean handlers, one for values, one for throwables.
 */
package unnamed;

public interface ResultHandler<T> extends pa0 {
        boolean handleValue(T value);

        boolean handleError(Throwable throwable);
    }
