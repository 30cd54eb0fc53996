// Stand-in for the Tasks API of Google Play services (com.google.android.gms.tasks), which is not
// served: thrown by Task.getResult() of a failed task, with the failure as its cause.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
