/*
 * Keeps per-session metadata in memory and writes it to a file store on a background executor:
 * custom keys, internal keys, a user id and rollout assignments. For keys and the user id, a
 * setter changes memory under a lock, sets an AtomicMarkableReference mark and submits a task.
 * That task clears the mark and writes a copy, so each write carries the latest state. Rollout
 * changes submit a snapshot to write directly. create loads all four for a session from the store.
 * setSessionId copies the user id, custom keys and rollouts into the new session's files.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class UserMetadataCache {
    private final KeyValueCache customKeys;
    private final TaskSubmitter executor;
    private final KeyValueCache internalKeys;
    private final BoundedQueue rolloutQueue;
    private String sessionId;
    private final MetadataFileStore store;
    private final AtomicMarkableReference userIdRef;

    /**
     * One key-value map with a dirty mark; internal chooses the second KeyValueMap limit, 8192
     * instead of 1024, and is passed to the store on every write.
     */
    private class KeyValueCache {
        final AtomicMarkableReference data;
        private final boolean internal;
        /**
         * Holds the queued flush task; while it is non-null, further puts do not queue another
         * write.
         */
        private final AtomicReference flushTask;

        public KeyValueCache(boolean initialized) {
            this.flushTask = new AtomicReference(null);
            this.internal = initialized;
            KeyValueMap keyvaluemap = new KeyValueMap(64, initialized ? 8192 : 1024);
            this.data = new AtomicMarkableReference(keyvaluemap, false);
        }

        private Void persistPending() {
            // Cleared before writing, so a put that arrives during the write queues a new flush
            // instead of being missed.
            this.flushTask.set(null);
            persist();
            return null;
        }

        private void scheduleFlush() {
            final Callable callable = () -> persistPending();
            if (this.flushTask.compareAndSet(null, callable)) {
                UserMetadataCache.this.executor.submit(callable);
            }
        }

        private void persist() {
            Map<String, String> keyValues = null;
            // The map is copied and unmarked under the lock and written outside it, so puts are
            // never blocked by file IO; an unmarked map has no changes since the last write and is
            // skipped.
            synchronized (this) {
                if (this.data.isMarked()) {
                    keyValues = ((KeyValueMap) this.data.getReference()).toMap();
                    this.data.set((KeyValueMap) this.data.getReference(), false);
                }
            }
            if (keyValues != null) {
                UserMetadataCache.this.store.writeKeys(UserMetadataCache.this.sessionId, keyValues, this.internal);
            }
        }

        public Map getEntries() {
            return ((KeyValueMap) this.data.getReference()).toMap();
        }

        public boolean putEntry(String key, String value) {
            synchronized (this) {
                boolean didChange = ((KeyValueMap) this.data.getReference()).put(key, value);
                // When KeyValueMap.put reports no change, nothing is marked or scheduled and false
                // is returned.
                if (!didChange) {
                    return false;
                }
                // The reference stays the same; this call only sets the dirty mark.
                this.data.set((KeyValueMap) this.data.getReference(), true);
            }
            scheduleFlush();
            return true;
        }
    }

    private Object flushUserId() {
        // Callable body for setUserId; it returns null because the executor takes a Callable.
        flushUserIdIfMarked();
        return null;
    }

    private Object flushRollouts(List rollouts) {
        this.store.writeRollouts(this.sessionId, rollouts);
        return null;
    }

    public UserMetadataCache(String sessionId, FileStore fileStore, TaskSubmitter submitter) {
        // Starts empty; create is the path that fills these from stored files, and this
        // constructor builds its own MetadataFileStore for writing.
        this.customKeys = new KeyValueCache(false);
        this.internalKeys = new KeyValueCache(true);
        this.rolloutQueue = new BoundedQueue(128);
        this.userIdRef = new AtomicMarkableReference(null, false);
        this.sessionId = sessionId;
        this.store = new MetadataFileStore(fileStore);
        this.executor = submitter;
    }

    public static UserMetadataCache create(String sessionId, FileStore fileStore, TaskSubmitter taskSubmitter) {
        MetadataFileStore metadataFileStore = new MetadataFileStore(fileStore);
        // Values are loaded straight into the maps and references with no mark, so loading does
        // not cause a write back.
        UserMetadataCache userMetadataCache = new UserMetadataCache(sessionId, fileStore, taskSubmitter);
        ((KeyValueMap) userMetadataCache.customKeys.data.getReference()).putAll(metadataFileStore.loadKeys(sessionId, false));
        ((KeyValueMap) userMetadataCache.internalKeys.data.getReference()).putAll(metadataFileStore.loadKeys(sessionId, true));
        userMetadataCache.userIdRef.set(metadataFileStore.loadUserId(sessionId), false);
        userMetadataCache.rolloutQueue.update(metadataFileStore.loadRolloutAssignments(sessionId));
        return userMetadataCache;
    }

    public static String loadUserId(String sessionId, FileStore fileStore) {
        // Reads the stored id for a session without building a cache.
        MetadataFileStore store = new MetadataFileStore(fileStore);
        String userId = store.loadUserId(sessionId);
        return userId;
    }

    private void flushUserIdIfMarked() {
        boolean persist;
        String userId = null;
        // The mark is read and cleared under the same lock setUserId uses, so an id set after this
        // point is marked again and written by its own task.
        synchronized (this.userIdRef) {
            persist = this.userIdRef.isMarked();
            if (persist) {
                userId = getUserId();
                this.userIdRef.set(userId, false);
            }
        }
        if (persist) {
            this.store.writeUserId(this.sessionId, userId);
        }
    }

    public Map getCustomKeys() {
        return this.customKeys.getEntries();
    }

    public Map getInternalKeys() {
        return this.internalKeys.getEntries();
    }

    public List getRolloutAssignments() {
        return this.rolloutQueue.getContents();
    }

    public String getUserId() {
        return (String) this.userIdRef.getReference();
    }

    public boolean setCustomKey(String key, String value) {
        return this.customKeys.putEntry(key, value);
    }

    public boolean setInternalKey(String key, String value) {
        return this.internalKeys.putEntry(key, value);
    }

    public void setSessionId(String sessionId) {
        synchronized (this.sessionId) {
            this.sessionId = sessionId;
            Map<String, String> keys = this.customKeys.getEntries();
            // Takes a snapshot of the rollouts; a null user id, empty custom keys and empty
            // rollouts are not written, and internal keys are not copied here.
            List rolloutAssignments = this.rolloutQueue.snapshot();
            if (getUserId() != null) {
                this.store.writeUserId(sessionId, getUserId());
            }
            if (!keys.isEmpty()) {
                this.store.writeCustomKeys(sessionId, keys);
            }
            if (!rolloutAssignments.isEmpty()) {
                this.store.writeRollouts(sessionId, rolloutAssignments);
            }
        }
    }

    public void setUserId(String identifier) {
        // The id passes through KeyValueMap.truncate with 1024 before the comparison, so the
        // truncated value is both compared and stored.
        final String newId = KeyValueMap.truncate(identifier, 1024);
        synchronized (this.userIdRef) {
            // An equal id, compared null-safely, returns without marking or queuing a write.
            if (CommonUtils.nullSafeEquals(newId, (String) this.userIdRef.getReference())) {
                return;
            }
            this.userIdRef.set(newId, true);
        }
        final Callable callable = () -> flushUserId();
        this.executor.submit(callable);
    }

    public boolean setRolloutAssignments(List rolloutAssignmentList) {
        boolean result;
        synchronized (this.rolloutQueue) {
            boolean didChange = this.rolloutQueue.update(rolloutAssignmentList);
            if (!didChange) {
                return false;
            }
            // The snapshot is taken under the lock, so the queued write gets the list as of this
            // update even if another update follows before it runs.
            final List rolloutAssignments = this.rolloutQueue.snapshot();
            result = true;
            final Callable callable = () -> flushRollouts(rolloutAssignments);
            this.executor.submit(callable);
        }
        return result;
    }
}
