/*
 * Kotlin function reference to ItemAdapter.onListItemClicked, handed to each bound holder as its
 * click callback. The generic invoke unboxes the Number argument to an int position and forwards
 * it through the static accessor, because the target method is private.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ItemAdapter$onBindViewHolder$1 extends FunctionReferenceImpl implements Function1 {
    ItemAdapter$onBindViewHolder$1(Object receiver) {
        super(1, receiver, ItemAdapter.class, "onListItemClicked", "onListItemClicked(I)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        ItemAdapter.access$onListItemClicked((ItemAdapter) receiver, i);
    }
}
