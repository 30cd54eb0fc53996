/*
 * Function1 reference bound to a WordContentPresenter. It passes a clicked word to onWordClicked
 * through callOnWordClicked, which asks for a translation only when a translator is configured. It
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class WordClickBridge extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    WordClickBridge(Object o) {
        super(1, o, WordContentPresenter.class, "onContentWordClicked", "onContentWordClicked(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object argument) {
        onWordClicked((String) argument);
        return Unit.INSTANCE;
    }

    public final void onWordClicked(String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        WordContentPresenter.callOnWordClicked((WordContentPresenter) receiver, p0);
    }
}
