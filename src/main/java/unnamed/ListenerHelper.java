/*
 * Abstract holder of a static handleEvent method that takes a ListenerEvent.
 */
package unnamed;

abstract class ListenerHelper {
   public static final void handleEvent(ListenerEvent event) {
   }
}
