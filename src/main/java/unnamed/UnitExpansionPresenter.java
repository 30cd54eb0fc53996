package unnamed;

/**
 * Presenter of the unit screen's exercises page (ExerciseListPresenter).
 */
public interface UnitExpansionPresenter extends ScreenView {
}
