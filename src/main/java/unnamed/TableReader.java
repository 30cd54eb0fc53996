/*
 * Reads the fields of one FlatBuffers-style table stored in a ByteBuffer at a given position.
 * init2 or reset points the reader at a table, so one instance can be reused for many tables. Each
 * getter asks getOffset for its field slot and returns 0 or false when that offset is 0, which
 * means the field is absent.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class TableReader extends FlatTable {
    public TableReader init2(int bb_pos, ByteBuffer buffer) {
        reset(bb_pos, buffer);
        return this;
    }

    public void reset(int bb_pos, ByteBuffer buffer) {
        init(bb_pos, buffer);
    }

    /**
     * Elements are 4-byte ints, so index 3 is read 12 bytes after vectorStart. The index is not
     * checked against getVectorLength.
     */
    public int getVectorInt(int index) {
        int result = getOffset(16);
        return result != 0 ? buffer.getInt(vectorStart(result) + index * 4) : 0;
    }

    public int getVectorLength() {
        int result = getOffset(16);
        return result != 0 ? vectorLength(result) : 0;
    }

    public boolean getFlag() {
        int result = getOffset(6);
        // Any non-zero byte reads as true.
        return result != 0 && buffer.get(result + position) != 0;
    }

    public short getShortValue() {
        int result = getOffset(14);
        return result != 0 ? buffer.getShort(result + position) : 0;
    }

    public int getIntValue() {
        int result = getOffset(4);
        return result != 0 ? buffer.getInt(result + position) : 0;
    }

    public short getSmallValue() {
        int result = getOffset(8);
        return result != 0 ? buffer.getShort(result + position) : 0;
    }

    public short getTinyValue() {
        int result = getOffset(12);
        return result != 0 ? buffer.getShort(result + position) : 0;
    }
}
