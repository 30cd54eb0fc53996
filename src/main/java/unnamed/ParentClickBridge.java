package unnamed;

/**
 * Routes the parent click from TextClickHelper to the presenter's back navigation.
 */
final class ParentClickBridge extends n41 implements NoArgFunction {
    ParentClickBridge(Object o) {
        super(0, o, WordContentPresenter.class, "onContentParentClicked", "onContentParentClicked()V", 0);
    }

    @Override
    public Object invoke() {
        onParentClicked();
        return KotlinUnit.instance;
    }

    public final void onParentClicked() {
        WordContentPresenter.callGoBack((WordContentPresenter) b);
    }
}
