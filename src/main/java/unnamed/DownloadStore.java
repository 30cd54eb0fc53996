/*
 * Storage of DownloadInfo records keyed by an int id: create one from a task, look up, update,
 * replace, remove, and find an id or a filename. Creating and updating can throw SQLiteException.
 */
package unnamed;

import com.liulishuo.okdownload.core.exception.SQLiteException;

public interface DownloadStore {
    DownloadInfo createInfo(com.liulishuo.okdownload.a task) throws SQLiteException;

    DownloadInfo get(int id);

    boolean isPersistent();

    boolean update(DownloadInfo info) throws SQLiteException;

    DownloadInfo replaceInfo(com.liulishuo.okdownload.a task, DownloadInfo info);

    boolean hasInfo(int id);

    String findFilename(String key);

    int findId(com.liulishuo.okdownload.a task);

    void remove(int id);
}
