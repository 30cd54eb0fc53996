// Stand-in for the Tasks API of Google Play services (com.google.android.gms.tasks), which is not
// served: the producer side of a Task, used by the stand-in services to finish their tasks.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.finish(true, result, null);
    }

    public void setException(Exception e) {
        task.finish(false, null, e);
    }

    private static final class TaskImpl<TResult> extends Task<TResult> {
        private final List<Runnable> pending = new ArrayList<>();
        private boolean complete;
        private boolean successful;
        private TResult result;
        private Exception exception;

        synchronized void finish(boolean ok, TResult value, Exception e) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            successful = ok;
            result = value;
            exception = e;
            for (Runnable r : pending) {
                post(r);
            }
            pending.clear();
        }

        @Override
        public synchronized boolean isComplete() {
            return complete;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && successful;
        }

        @Override
        public synchronized TResult getResult() {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (!successful) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }

        @Override
        public synchronized Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            return whenDone(() -> listener.onComplete(this));
        }

        @Override
        public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
            // The real library drops the listener once the activity stops.
            return whenDone(() -> {
                // The listener stays registered until the task finishes, and it is skipped only if
                // the activity is already destroyed by then, so a stopped but live activity is
                // still called.
                if (!activity.isDestroyed()) {
                    listener.onComplete(this);
                }
            });
        }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            return whenDone(() -> {
                if (isSuccessful()) {
                    listener.onSuccess(getResult());
                }
            });
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            return whenDone(() -> {
                if (!isSuccessful()) {
                    listener.onFailure(getException());
                }
            });
        }

        private synchronized Task<TResult> whenDone(Runnable r) {
            if (complete) {
                post(r);
            } else {
                pending.add(r);
            }
            return this;
        }

        private static void post(Runnable r) {
            Looper main = Looper.getMainLooper();
            // With no main looper, the listener runs at once on the calling thread, still inside
            // the lock held by finish or whenDone; the real library always delivers to the main
            // thread.
            if (main == null) {
                r.run();
            } else {
                new Handler(main).post(r);
            }
        }
    }
}
