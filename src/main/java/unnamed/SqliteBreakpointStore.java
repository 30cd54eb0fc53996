/*
 * Keeps download breakpoint records in two layers. An in-memory BreakpointCache answers the
 * lookups, and a BreakpointDatabase mirrors the writes that must be kept. The constructor loads
 * the stored records, response filenames and dirty-file list from the database into the cache,
 * using the application context. Mutating methods update the cache first and then, where the
 * change is persisted, the database. onTaskStart touches only the cache.
 */
package unnamed;

import android.content.Context;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.exception.SQLiteException;

import java.io.IOException;

/**
 * BreakpointStorage whose lookups are answered by a BreakpointCache and whose lasting changes are
 * also written to a BreakpointDatabase.
 */
public class SqliteBreakpointStore implements BreakpointStorage
{
    protected final BreakpointDatabase store;
    protected final BreakpointCache index;
    
    public SqliteBreakpointStore(final Context context) {
        this.store = new BreakpointDatabase(context.getApplicationContext());
        this.index = new BreakpointCache(this.store.loadToCache(), this.store.loadResponseFilenames(), this.store.loadDirtyFileList());
    }
    
    @Override
    public boolean markFileDirty(final int id) {
        // The database is written only when the cache call returns true, and that same result goes
        // back to the caller.
        if (this.index.markFileDirty(id)) {
            this.store.markFileDirty(id);
            return true;
        }
        return false;
    }
    
    @Override
    public BreakpointRecord createAndInsert(final com.liulishuo.okdownload.a task) throws SQLiteException {
        // The cache creates the record before the database insert, so if insert throws
        // SQLiteException the cache already holds the record.
        final BreakpointRecord info = this.index.createAndInsert(task);
        this.store.insert(info);
        return info;
    }
    
    @Override
    public BreakpointRecord getAfterCompleted(final int id) {
        // Always returns null here.
        return null;
    }
    
    @Override
    public boolean update(final BreakpointRecord info) throws SQLiteException {
        final boolean updated = this.index.update(info);
        this.store.updateInfo(info);
        final String filename = info.getFilename();
        final StringBuilder sb = new StringBuilder();
        sb.append("update ");
        sb.append(info);
        DiagnosticsHelper.debug("BreakpointStoreOnSQLite", sb.toString());
        // The filename is saved per URL only when the task gave just a parent path and a filename
        // is now known. The method returns the cache's result, not the database's.
        if (info.isTaskOnlyProvidedParentPath() && filename != null) {
            this.store.updateFilename(info.getUrl(), filename);
        }
        return updated;
    }
    
    @Override
    public boolean isFileDirty(final int id) {
        return this.index.isFileDirty(id);
    }
    
    @Override
    public boolean isOnlyMemoryCache() {
        return false;
    }
    
    @Override
    public int findOrCreateId(final com.liulishuo.okdownload.a task) {
        return this.index.findOrCreateId(task);
    }
    
    @Override
    public BreakpointRecord get(final int id) {
        return this.index.get(id);
    }
    
    @Override
    public void onSyncToFilesystemSuccess(final BreakpointRecord info, final int blockIndex, final long increaseLength) throws IOException {
        this.index.onSyncToFilesystemSuccess(info, blockIndex, increaseLength);
        // The offset is read after the cache has handled the increase. The database stores that
        // absolute block offset, not increaseLength.
        final long currentOffset = info.getBlock(blockIndex).getCurrentOffset();
        this.store.updateBlockIncrease(info, blockIndex, currentOffset);
    }
    
    @Override
    public void onTaskStart(final int id) {
        // A task start goes only to the cache; nothing is written to the database.
        this.index.onTaskStart(id);
    }
    
    @Override
    public BreakpointRecord findAnotherInfoFromCompare(final com.liulishuo.okdownload.a task, final BreakpointRecord info) {
        return this.index.findAnotherInfoFromCompare(task, info);
    }
    
    @Override
    public boolean markFileClear(final int id) {
        if (this.index.markFileClear(id)) {
            this.store.markFileClear(id);
            return true;
        }
        return false;
    }
    
    @Override
    public void onTaskEnd(final int id, final EndCause endCause, final Exception ex) {
        this.index.onTaskEnd(id, endCause, ex);
        // Stored info is deleted only for COMPLETED. Any other end cause keeps the database row,
        // which the constructor reloads on the next creation.
        if (endCause == EndCause.COMPLETED) {
            this.store.removeInfo(id);
        }
    }
    
    @Override
    public String getResponseFilename(final String url) {
        return this.index.getResponseFilename(url);
    }
    
    @Override
    public void remove(final int id) {
        // Removes from both layers without checking the cache result, unlike markFileDirty and
        // markFileClear.
        this.index.remove(id);
        this.store.removeInfo(id);
    }
}
