/*
 * Lets listeners subscribe to and unsubscribe from multi-window mode changes.
 */
package unnamed;

public interface MultiWindowModeProvider {

    public void addOnMultiWindowModeChangedListener(MultiWindowModeListener listener);

    public void removeOnMultiWindowModeChangedListener(MultiWindowModeListener listener);
}
