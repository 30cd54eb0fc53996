/*
 * Zero-argument action that sets its stored layout gone when invoked; the backup settings adapter
 * runs it after the days layout fades out, so the row disappears only once faded.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.widget.LinearLayout;

final class HideRowLayoutAction extends Lambda implements Function0 {
    final LinearLayout layout;

    public final void runAction() {
        LinearLayout layout = this.layout;
        ViewExtensionsKt.setGone(layout);
    }

    @Override
    public Object invoke() {
        this.runAction();
        return Unit.INSTANCE;
    }

    HideRowLayoutAction(LinearLayout layout) {
        super(0);
        this.layout = layout;
    }
}
