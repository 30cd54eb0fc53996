/*
 * Lets an implementer report an integer count through one method.
 */
package unnamed;

public interface Countable {
   int count();
}
