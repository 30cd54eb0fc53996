package unnamed;

public final class DismissCallback extends mi3.m {
    DismissCallback() {
    }

    /**
     * On dismissal calls j(true) on the shown view; null is ignored.
     */
    @Override
    public void a(mi3 view) {
        if (view != null) {
            view.j(true);
        }

    }
}
