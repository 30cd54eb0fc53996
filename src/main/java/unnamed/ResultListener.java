/*
 * Callback that receives an Observer2 item through onItemReady.
 */
package unnamed;

public interface ResultListener {
	void onItemReady(Observer2 item);
}
