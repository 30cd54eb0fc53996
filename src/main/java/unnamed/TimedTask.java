package unnamed;

/**
 * A runnable with a timestamp and a task context.
 */
public abstract class TimedTask implements Runnable {

    public long timestamp;
    public TaskContext dispatcher;

    public TimedTask(long timestamp, TaskContext dispatcher) {
        this.timestamp = timestamp;
        this.dispatcher = dispatcher;
    }

    /**
     * The no-argument form uses timestamp 0 and TaskDefaults.DEFAULT_CONTEXT.
     */
    public TimedTask() {
        this(0L, TaskDefaults.DEFAULT_CONTEXT);
    }

}
