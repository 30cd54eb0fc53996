/*
 * Function1 reference bound to a WordContentPresenter. It passes a clicked line string to the
 * presenter's private onLineClicked through callOnLineClicked and returns Unit. A null argument
 * fails the Intrinsics check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class LineClickBridge extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    LineClickBridge(Object o) {
        super(1, o, WordContentPresenter.class, "onLineClicked", "onLineClicked(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object argument) {
        onLineClicked((String) argument);
        return Unit.INSTANCE;
    }

    public final void onLineClicked(String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        WordContentPresenter.callOnLineClicked((WordContentPresenter) receiver, p0);
    }
}
