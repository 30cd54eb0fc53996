/*
 * Abstract contract for posting and running Runnables on the main thread and checking whether the
 * current thread is main.
 */
package unnamed;

public abstract class TaskExecutor {

    public TaskExecutor() {
        super();
    }

    public abstract void postToMainThread(Runnable runnable);

    public abstract void executeOnMainThread(Runnable runnable);

    public abstract boolean isMainThread();

}
