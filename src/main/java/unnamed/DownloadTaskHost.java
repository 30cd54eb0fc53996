package unnamed;

/**
 * The download library as the app uses it (DownloadTaskAdapter over OkDownload). Tasks go in and
 * out as Object and are TaskWrappers.
 */
public interface DownloadTaskHost {
    /**
     * Makes a task for the URL at the data's index, writing to the data's path; it does not start.
     */
    Object createTask(DownloadTaskData taskData);

    /**
     * Starts (or resumes) the task with the host's listener; returns the same task.
     */
    Object prepareWrapper(Object task);

    /**
     * Forgets the task's saved progress, so its next start downloads from the beginning.
     */
    void removeWrapper(Object task);

    void cancelWrapper(Object task);

    void cancelAll();

    /** Starts the task (LibraryDownloader's name for prepareWrapper). */
    default void execute(Object task) {
        prepareWrapper(task);
    }

    /** The task as it runs with the host's listener, which prepareWrapper attached. */
    default Object addListener(Object task) {
        return task;
    }
}
