/*
 * Reads one program header entry of an ELF file, using the header's byte order and an 8-byte
 * scratch buffer for each read.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeaderEntry extends ProgramHeader {
    public ElfHeaderEntry(ElfReader input, ElfHeader header, long offset) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Here offset is an entry index: entry 2 with programHeaderOffset 64 and entry size 56
        // starts at 64 + 2 * 56 = 176. The field offsets 0, 8, 16 and 40 follow the 64-bit ELF
        // program header layout.
        offset = header.programHeaderOffset + offset * header.programHeaderEntrySize;
        type = input.readWord(buffer, offset);
        fileOffset = input.readLong(buffer, offset + 8L);
        virtualAddress = input.readLong(buffer, offset + 16L);
        memorySize = input.readLong(buffer, offset + 40L);
    }
}
