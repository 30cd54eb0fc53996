package unnamed;

/**
 * A download task as the download host hands it out: the library's task id and the id of the
 * item it belongs to (a book index, a database version or a sound/picture pack code).
 */
public interface TaskWrapper {
    int getTaskId();

    /**
     * The item id the task was created with; null when it was created without one.
     */
    Integer getItemId();
}
