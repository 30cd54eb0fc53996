package unnamed;

@SuppressWarnings("all")
final class ResetHiddenAction extends LambdaBase implements NoArgFunction {
    final LearningPresenter2 presenter;
    ResetHiddenAction(LearningPresenter2 presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        resetHidden();
        return KotlinUnit.instance;
    }

    /**
     * Runs 2000 ms after menu_page. The view may have gone in that time, hence the null check.
     */
    public final void resetHidden() {
        // Turn the loading state off again.
        BaseView presenter1 = LearningPresenter2.getPresenterView(presenter);
        if (presenter1 != null) {
            presenter1.setLoading(false);
        }

    }
}
