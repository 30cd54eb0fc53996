/*
 * Reads a Vorbis stream packet by packet. readHeader consumes the first three packets as the
 * identification, comment and setup headers. h turns the completed VorbisSetup into an
 * audio/vorbis Format whose init data is the identification and setup header bytes. Each later
 * audio packet goes through e, which derives a sample count from the previous and current block
 * sizes and appends it to the packet as a little-endian int. d and j reset that block-size
 * tracking, and j with headerData true also drops the parsed headers.
 */
package unnamed;

import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.ParserException;

import java.util.ArrayList;

/**
 * A {@link StreamReader} that extracts Vorbis data.
 */
final class VorbisReader extends StreamReader {

    private VorbisSetup setup;
    private VorbisUtil.VorbisIdHeader identificationHeader;
    private VorbisUtil.CommentHeader commentHeader;

    private int previousBlockSize;
    private boolean hasPreviousBlock;

    /**
     * After I(d() + 4), the four bytes just before the new d() receive value, low byte first; e.g.
     * 0x12345678 is written as 78 56 34 12, and only the low 32 bits are kept.
     */
    static void writeLittleEndianInt(ParsableByteArray byteChunk, long value) {
        byteChunk.I(byteChunk.d() + 4);
        byteChunk.a[byteChunk.d() - 4] = (byte) (value & 0xFF);
        byteChunk.a[byteChunk.d() - 3] = (byte) ((value >>> 8) & 0xFF);
        byteChunk.a[byteChunk.d() - 2] = (byte) ((value >>> 16) & 0xFF);
        byteChunk.a[byteChunk.d() - 1] = (byte) ((value >>> 24) & 0xFF);
    }

    private static int getBlockSize(byte b, VorbisSetup vorbisSetup) {
        // The mode number follows the packet-type bit and is modeBits wide; that mode's blockFlag
        // selects blockSize1 over blockSize0.
        int modeNumber = extractBits(b, vorbisSetup.modeBits, 1);
        if (!vorbisSetup.modes[modeNumber].blockFlag) {
            return vorbisSetup.identificationHeader.blockSize0;
        }
        return vorbisSetup.identificationHeader.blockSize1;
    }

    public static boolean isIdentificationHeader(ParsableByteArray byteChunk) {
        try {
            return VorbisUtil.k(1, byteChunk, true);
        } catch (ParserException e) {
            return false;
        }
    }

    /**
     * Takes i bits of b starting at bit i2; e.g. extractBits(0x0E, 2, 1) = (14 >> 1) & 3 = 3, and
     * the mask discards sign-extended bits for negative bytes.
     */
    static int extractBits(byte b, int i, int i2) {
        return (b >> i2) & (255 >>> (8 - i));
    }

    // StreamReader implementation

    @Override
    protected void d(long granule) {
        super.d(granule);
        // A nonzero granule makes the next audio packet count as having a predecessor of
        // blockSize0, so its sample count is not forced to zero.
        hasPreviousBlock = granule != 0;
        previousBlockSize = identificationHeader != null ? identificationHeader.blockSize0 : 0;
    }

    @Override
    protected long e(ParsableByteArray packet) {
        byte packetByte = packet.a[0];
        // A set lowest bit marks a Vorbis header packet, which gets no sample count.
        if ((packetByte & 0x01) == 1) {
            return -1;
        }
        int packetBlockSize = getBlockSize(packetByte, setup);
        // E.g. previous 256 and current 2048 give (256 + 2048) / 4 = 576; the first packet after a
        // reset gives 0.
        int samplesInPrevPacket = hasPreviousBlock ? (previousBlockSize + packetBlockSize) / 4 : 0;
        writeLittleEndianInt(packet, samplesInPrevPacket);
        hasPreviousBlock = true;
        previousBlockSize = packetBlockSize;
        return samplesInPrevPacket;
    }

    @Override
    protected boolean h(ParsableByteArray packet, long position, SetupData setup) throws ParserException {
        if (this.setup != null) {
            return false;
        }
        this.setup = readHeader(packet);
        if (this.setup == null) {
            // We need to parse the next header packet.
            return true;
        }

        // The first init entry is the identification header's j bytes; the second is the raw setup
        // packet copied in readHeader.
        ArrayList<byte[]> codecInitData = new ArrayList<>();
        codecInitData.add(this.setup.identificationHeader.j);
        codecInitData.add(this.setup.setupHeaderData);

        VorbisUtil.VorbisIdHeader header = this.setup.identificationHeader;
        setup.format = Format.q(null, "audio/vorbis", null, header.e, -1,
                header.channels, (int) header.sampleRate, codecInitData, null, 0, null);
        return true;
    }

    @Override
    protected void j(boolean headerData) {
        super.j(headerData);
        if (headerData) {
            // Clearing all three header fields sends the next packets through readHeader again,
            // starting from the identification header.
            setup = null;
            identificationHeader = null;
            commentHeader = null;
        }
        previousBlockSize = 0;
        hasPreviousBlock = false;
    }

    /**
     * Reads the three Vorbis header packets from the given {@link ParsableByteArray}.
     *
     * @param byteChunk The {@link ParsableByteArray} from which to read headers.
     * @return A {@link VorbisSetup} with the setup parameters, or null if the header packets
     * haven't been fully read yet.
     * @throws ParserException If reading or parsing of the header fails.
     */
    VorbisSetup readHeader(ParsableByteArray byteChunk) throws ParserException {
        // Each call consumes one packet: the first fills identificationHeader, the second
        // commentHeader, and only the third returns a VorbisSetup.
        if (identificationHeader == null) {
            identificationHeader = VorbisUtil.i(byteChunk);
            return null;
        }
        if (commentHeader == null) {
            commentHeader = VorbisUtil.h(byteChunk);
            return null;
        }

        // The first d() bytes of the setup packet are copied before VorbisUtil.j parses the same
        // array.
        byte[] setupHeaderData = new byte[byteChunk.d()];
        System.arraycopy(byteChunk.a, 0, setupHeaderData, 0, byteChunk.d());
        VorbisUtil.Mode[] modes = VorbisUtil.j(byteChunk, identificationHeader.channels);
        // modeBits comes from the highest mode index and is the width getBlockSize uses to read
        // the mode number.
        int iLogModes = VorbisUtil.a(modes.length - 1);

        return new VorbisSetup(identificationHeader, commentHeader, setupHeaderData, modes, iLogModes);
    }

    static final class VorbisSetup {

        public final VorbisUtil.VorbisIdHeader identificationHeader;
        public final VorbisUtil.CommentHeader commentHeader;
        public final byte[] setupHeaderData;
        public final VorbisUtil.Mode[] modes;
        public final int modeBits;

        public VorbisSetup(VorbisUtil.VorbisIdHeader identificationHeader, VorbisUtil.CommentHeader commentHeader,
                byte[] setupHeaderData, VorbisUtil.Mode[] modes, int modeBits) {
            this.identificationHeader = identificationHeader;
            this.commentHeader = commentHeader;
            this.setupHeaderData = setupHeaderData;
            this.modes = modes;
            this.modeBits = modeBits;
        }
    }
}
