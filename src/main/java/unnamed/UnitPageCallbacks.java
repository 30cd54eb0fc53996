package unnamed;

/**
 * The reading page's presenter as the unit screen holds it.
 */
public interface UnitPageCallbacks extends ReadingPresenter {
}
