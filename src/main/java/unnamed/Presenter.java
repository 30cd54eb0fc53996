package unnamed;

/**
 * Marks an object as a screen's presenter, so that it can be handed out (PresenterProvider) and
 * looked up by the screens that share it.
 */
public interface Presenter {
}
