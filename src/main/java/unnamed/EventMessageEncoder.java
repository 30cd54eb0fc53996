/*
 * Serializes an EventMessage into bytes. The layout is two null-terminated strings, then two
 * 4-byte big-endian unsigned integers, then the raw data array. encode resets and refills one
 * buffer that the instance owns, so concurrent calls on one instance would share it.
 */
package unnamed;

import androidx.media2.exoplayer.external.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class EventMessageEncoder {
    private final ByteArrayOutputStream byteStream = new ByteArrayOutputStream(512);
    private final DataOutputStream dataStream = new DataOutputStream(this.byteStream);

    private static void writeNullTerminatedString(DataOutputStream dataOutputStream, String str) throws IOException {
        // writeBytes keeps only the low byte of each char, so characters above U+00FF are not
        // written exactly.
        dataOutputStream.writeBytes(str);
        dataOutputStream.writeByte(0);
    }

    /**
     * Writes the low 32 bits, most significant byte first, and drops any higher bits. For example,
     * 0x1234 gives the bytes 00 00 12 34.
     */
    private static void writeUnsignedInt(DataOutputStream dataOutputStream, long j) throws IOException {
        dataOutputStream.writeByte(((int) (j >>> 24)) & 255);
        dataOutputStream.writeByte(((int) (j >>> 16)) & 255);
        dataOutputStream.writeByte(((int) (j >>> 8)) & 255);
        dataOutputStream.writeByte(((int) j) & 255);
    }

    public byte[] encode(EventMessage eventMessage) {
        this.byteStream.reset();
        try {
            writeNullTerminatedString(this.dataStream, eventMessage.a);
            String str = eventMessage.b;
            if (str == null) {
                // A null second field is written as an empty string, so only its 0 terminator byte
                // appears.
                str = "";
            }
            writeNullTerminatedString(this.dataStream, str);
            writeUnsignedInt(this.dataStream, eventMessage.c);
            writeUnsignedInt(this.dataStream, eventMessage.d);
            this.dataStream.write(eventMessage.e);
            this.dataStream.flush();
            return this.byteStream.toByteArray();
        } catch (IOException e) {
            // Writes to a ByteArrayOutputStream do not fail with I/O errors, so the checked
            // exception is only rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
