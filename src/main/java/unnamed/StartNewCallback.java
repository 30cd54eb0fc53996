package unnamed;

/**
 * Starts a new exercise with a blank ItemData, so the answer type is whatever ItemData holds by
 * default.
 */
final class StartNewCallback extends LambdaBase implements NoArgFunction {

    final ExerciseListPresenter presenter;

    StartNewCallback(ExerciseListPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }


    @Override
    public Object invoke() {
        this.startNew();
        return KotlinUnit.instance;
    }

    public final void startNew() {
        this.presenter.showError(new ItemData());
    }

}
