/*
 * Builds a Handler2 by wrapping the given listener in a new DefaultHandler on each call.
 */
package unnamed;

abstract class DispatcherFactory {
   public static final Handler2 create(AnswersChangedListener listener) {
      return new DefaultHandler(listener);
   }
}
