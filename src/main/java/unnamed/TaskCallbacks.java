package unnamed;

/**
 * Callbacks for a background task's start, success value, failure and final finish.
 */
public interface TaskCallbacks {
    void onStart(BackgroundTask task);

    void onSuccess(BackgroundTask task, Object value);

    void onFailure(BackgroundTask task, Throwable error);

    void onFinish();
}
