/*
 * Wraps a Runnable as a timed task. run executes the block and releases the dispatcher in a
 * finally block, so the release also happens when the block throws.
 */
package unnamed;

public final class RunnableTask extends TimedTask {
    public final Runnable block;

    public RunnableTask(Runnable block, long timestampMillis, Dispatcher dispatcher) {
        super(timestampMillis, dispatcher);
        this.block = block;
    }

    @Override
    public void run() {
        try {
            block.run();
        } finally {
            dispatcher.release();
        }
    }

    @Override
    public String toString() {
        return "Task[" + DebugStrings.getSimpleName(block) + "@" + DebugStrings.getIdentityHash(block) + ", " + timestampMillis + ", " + dispatcher + "]";
    }
}
