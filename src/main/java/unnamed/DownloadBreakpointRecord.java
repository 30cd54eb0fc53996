/*
 * Reads one breakpoint-block row from a Cursor and converts it into an okdownload BlockInfo,
 * keeping the breakpoint id available separately.
 */
package unnamed;

import com.liulishuo.okdownload.core.breakpoint.BlockInfo;

import android.database.Cursor;

public class DownloadBreakpointRecord {
  private final int breakpointId;
  private final long startOffset;
  private final long contentLength;
  private final long currentOffset;

  public DownloadBreakpointRecord(Cursor cursor) {
    // getColumnIndex yields -1 for an absent column, so the cursor must contain all four named
    // columns for these reads to work.
    this.breakpointId = cursor.getInt(cursor.getColumnIndex("breakpoint_id"));
    this.startOffset = cursor.getLong(cursor.getColumnIndex("start_offset"));
    this.contentLength = cursor.getLong(cursor.getColumnIndex("content_length"));
    this.currentOffset = cursor.getLong(cursor.getColumnIndex("current_offset"));
  }

  public int getBreakpointId() {
    return this.breakpointId;
  }

  public BlockInfo toSegment() {
    return new BlockInfo(this.startOffset, this.contentLength, this.currentOffset);
  }
}
