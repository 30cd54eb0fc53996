package unnamed;

import android.widget.LinearLayout;

/**
 * Listener attached to the day selector's fade-out. It sets that layout gone.
 */
final class HideRowLayoutAction extends zk1 implements b31 {
    final LinearLayout layout;

    public final void runAction() {
        LinearLayout layout = this.layout;
        ViewExtensionsKt.setGone(layout);
    }

    @Override
    public Object invoke() {
        this.runAction();
        return ss3.a;
    }

    HideRowLayoutAction(LinearLayout layout) {
        super(0);
        this.layout = layout;
    }
}
