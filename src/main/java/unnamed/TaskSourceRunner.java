/*
 * RemoteTask that shares the given TaskCompletionSource and, when executed, hands the wrapped task
 * to RemoteServiceClient.runTask together with its owner client.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

final class TaskSourceRunner extends RemoteTask {
    final RemoteServiceClient owner;
    final RemoteTask task;

    TaskSourceRunner(RemoteServiceClient owner, TaskCompletionSource source, RemoteTask task) {
        super(source);
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void execute() {
        RemoteServiceClient.runTask(owner, task);
    }
}
