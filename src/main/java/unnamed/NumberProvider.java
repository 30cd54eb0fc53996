/*
 * Declares a single no-argument method that supplies an int on request.
 */
package unnamed;

public interface NumberProvider {
   int getNumber();
}
