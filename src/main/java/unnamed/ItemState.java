/*
 * Base for states with a fixed id. stop runs onStop, and restart runs onReset before onInit. All
 * three hooks do nothing unless overridden.
 */
package unnamed;

public abstract class ItemState {
    private final int stateId;

    protected ItemState(int stateId) {
        this.stateId = stateId;
    }

    protected void onInit() {
    }

    protected void onStop() {
    }

    protected void onReset() {
    }

    public final void stop() {
        onStop();
    }

    public final void restart() {
        onReset();
        onInit();
    }

    public int getStateId() {
        return this.stateId;
    }
}
