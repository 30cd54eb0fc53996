/*
 * Declares a test on an object that also receives a Matcher.Callback.
 */
package unnamed;

public interface Matcher {

    boolean matches(Object object, Matcher.Callback callback);

     interface Callback {
    }
}
