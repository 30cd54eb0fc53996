/*
 * Reads a table stored in a ByteBuffer at a position, finding field offsets in a vtable located by
 * subtracting the int stored at that position. init must run first, because the other helpers read
 * buffer and position without a null check.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class FlatTable {
    protected int position;
    protected ByteBuffer buffer;
    private int vtableStart;
    private int vtableLength;
    EmptyTable cache = EmptyTable.getDefault();

    protected int indirect(int offset) {
        return offset + buffer.getInt(offset);
    }

    protected int getOffset(int offset) {
        // Offsets at or past the vtable length read as 0; for example, with vtableLength 8, offset
        // 8 returns 0.
        return offset < vtableLength ? buffer.getShort(vtableStart + offset) : 0;
    }

    protected void init(int bb_pos, ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            position = bb_pos;
            vtableStart = position - buffer.getInt(bb_pos);
            this.vtableLength = buffer.getShort(vtableStart);
        } else {
            position = 0;
            vtableStart = 0;
            vtableLength = 0;
        }
    }

    protected int vectorStart(int offset) {
        int location = offset + position;
        // Adds 4 to step past the int length prefix, which vectorLength reads instead.
        return location + buffer.getInt(location) + 4;
    }

    protected int vectorLength(int offset) {
        int location = offset + position;
        int vector = location + buffer.getInt(location);
        return buffer.getInt(vector);
    }
}
