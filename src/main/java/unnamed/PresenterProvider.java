/*
 * Declares one accessor through which an implementer exposes its Presenter.
 */
package unnamed;

public interface PresenterProvider {
    public Presenter getPresenter();
}
