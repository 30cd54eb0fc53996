/*
 * Callback contract taking two values of independent types and returning nothing.
 */
package unnamed;

public interface BiConsumerCallback<T, U> {
  void accept(T object, U object2);
}
