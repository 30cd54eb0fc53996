package unnamed;

/**
 * Listener notified when the immersive mode state is updated.
 */
public interface ImmersiveModeListener {
    /**
     * Invoked when the immersive mode state is updated.
     *
     * @param newStateVisible new state
     */
    void onImmersiveModeUpdated(boolean newStateVisible);
}
