package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SectionTableEntry32
        extends ai0
{
    // Reads the two 32-bit words of the entry at the given index.
    public SectionTableEntry32(gi0 reader, bi0 header, long offset, int intSize_NumberOfEntries)
            throws IOException
    {
        ByteBuffer bb = ByteBuffer.allocate(4);
        // header.a chooses big-endian, otherwise little-endian, for both reads.
        bb.order(header.a ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Entries are 8 bytes each. Offset 256 with index 3 reads words at 280 and 284.
        long Offset = offset + intSize_NumberOfEntries * 8;
        a = reader.o(bb, Offset);
        b = reader.o(bb, Offset + 4);
    }
}
