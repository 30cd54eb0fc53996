/*
 * No-argument function reference bound to a WordContentPresenter. Invoking it calls goBack on the
 * presenter through callGoBack, which asks the lookup listener to navigate back, and then returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ParentClickBridge extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    ParentClickBridge(Object o) {
        super(0, o, WordContentPresenter.class, "onContentParentClicked", "onContentParentClicked()V", 0);
    }

    @Override
    public Object invoke() {
        onParentClicked();
        return Unit.INSTANCE;
    }

    public final void onParentClicked() {
        WordContentPresenter.callGoBack((WordContentPresenter) receiver);
    }
}
