/*
 * Keeps a cursor made of byteOffset plus bitOffset (0 to 7) over buffer, reading and writing
 * most-significant bit first. Every move ends in assertValidOffset. That check lets the cursor sit
 * exactly at limit only on a byte boundary, which marks the end of data.
 */
package unnamed;

/**
 * A byte array that is read and written bit by bit.
 */
public final class BitBuffer {

  /**
   * setBuffer stores the caller's array reference, so writes through this class land in that
   * array.
   */
  public byte[] buffer;

  private int byteOffset;
  private int bitOffset;
  /**
   * Measured in bytes, not bits, and it may be smaller than buffer.length.
   */
  private int limit;

  public BitBuffer() {
    // limit stays 0, so position 0 is the only valid cursor until setBuffer is called.
    buffer = EmptyArrays.EMPTY;
  }

  public BitBuffer(byte[] buffer) {
    this(buffer, buffer.length);
  }

  public BitBuffer(byte[] buffer, int limit) {
    this.buffer = buffer;
    this.limit = limit;
  }

  public void setBuffer(ParsableByteArray parsableByteArray) {
    setBuffer(parsableByteArray.data, parsableByteArray.limit());
    // The position must be set after setBuffer, which resets the cursor to 0. ParsableByteArray
    // positions are in bytes, hence the multiplication by 8.
    setPosition(parsableByteArray.getPosition() * 8);
  }

  
  public void setBuffer(byte[] buffer) {
    setBuffer(buffer, buffer.length);
  }

  
  public void setBuffer(byte[] buffer, int limit) {
    this.buffer = buffer;
    byteOffset = 0;
    bitOffset = 0;
    this.limit = limit;
  }

  public void setPosition(int position) {
    // Example: position 13 gives byteOffset 1 and bitOffset 5.
    byteOffset = position / 8;
    bitOffset = position - (byteOffset * 8);
    assertValidOffset();
  }

  public int getPosition() {
    return byteOffset * 8 + bitOffset;
  }

  public int bitsLeft() {
    // Example: limit 4, byteOffset 1, bitOffset 3 gives (4-1)*8-3 = 21 bits left.
    return ((limit - byteOffset) * 8) - bitOffset;
  }

  public void skipBit() {
    if (++bitOffset == 8) {
      bitOffset = 0;
      byteOffset++;
    }
    assertValidOffset();
  }

  public boolean readBit() {
    // At bitOffset 0 the mask is 0x80, so the byte's top bit is read first.
    boolean returnValue = (buffer[byteOffset] & (0x80 >> bitOffset)) != 0;
    skipBit();
    return returnValue;
  }

  public void skipBits(int n) {
    int oldByteOffset = byteOffset;
    byteOffset += (n / 8);
    // Example: at bitOffset 5, skipping 13 bits adds one byte and makes bitOffset 10; the carry
    // below turns that into one more byte and bitOffset 2.
    bitOffset += (n - (byteOffset - oldByteOffset) * 8);
    if (bitOffset > 7) {
      byteOffset++;
      bitOffset -= 8;
    }
    assertValidOffset();
  }

  public int readBits(int numBits) {
    if (numBits == 0) {
      return 0;
    }

    int returnValue = 0;

    bitOffset += numBits;
    // The test is strictly greater than 8, so the last byte touched is always handled by the line
    // after the loop. Example: bitOffset 5 and numBits 6 make bitOffset 11; the loop takes byte0
    // shifted left by 3, then byte1 shifted right by 5 supplies 3 more bits.
    while (bitOffset > 8) {
      bitOffset -= 8;
      returnValue |= (buffer[byteOffset++] & 0xFF) << bitOffset;
    }
    returnValue |= (buffer[byteOffset] & 0xFF) >> (8 - bitOffset);
    int unusedBits = 32 - numBits;
    // The shift pair keeps only the low numBits bits, dropping the already-consumed high bits of
    // the first byte. For numBits 32 the shift is 0 and nothing is dropped.
    returnValue = (returnValue << unusedBits) >>> unusedBits;

    // If the read ended exactly on a byte boundary, bitOffset is normalized from 8 to 0 and the
    // byte is advanced.
    if (bitOffset == 8) {
      bitOffset = 0;
      byteOffset++;
    }
    assertValidOffset();
    return returnValue;
  }

  public void readBytes(byte[] buffer, int offset, int bitLength) {
    int numBytes = bitLength >> 3;
    // Each whole output byte is stitched from the tail of the current source byte and the head of
    // the next. With bitOffset 0 the second term shifts right by 8 and contributes nothing.
    for (int i = offset; i < offset + numBytes; i++) {
      buffer[i] =
          (byte) (this.buffer[byteOffset++] << bitOffset);
      buffer[i] |= (this.buffer[byteOffset] & 0xFF) >> (8 - bitOffset);
    }

    int bitsLeft = bitLength & 7;
    if (bitsLeft == 0) {
      return;
    }

    // Clears the top bitsLeft bits of the target byte; its low 8-bitsLeft bits are kept.
    buffer[offset + numBytes] &= 0xFF >> bitsLeft;
    // Example: bitOffset 6 and bitsLeft 4 give overshoot 2. Two bits come from the current source
    // byte, bitOffset drops to -2, and +4 then brings it to 2 for the next two bits.
    int overshotBits = bitOffset + bitsLeft - 8;
    if (overshotBits > 0) {
      buffer[offset + numBytes] |= (this.buffer[byteOffset++] & 0xFF) << bitOffset;
      bitOffset -= 8;
    }

    bitOffset += bitsLeft;
    buffer[offset + numBytes] |=
        (byte) ((this.buffer[byteOffset] & 0xFF) >> (8 - bitOffset) << (8 - bitsLeft));
    if (bitOffset == 8) {
      bitOffset = 0;
      byteOffset++;
    }
    assertValidOffset();
  }

  public void byteAlign() {
    // Already aligned, so the cursor stays put rather than skipping a whole byte.
    if (bitOffset == 0) {
      return;
    }

    bitOffset = 0;
    byteOffset++;
    assertValidOffset();
  }

  public void writeBits(int value, int numBits) {
    if (numBits < 32) {
      // The guard is needed because Java masks shift counts: 1 << 32 equals 1, which would zero
      // the value.
      value &= (1 << numBits) - 1; 
    }

    // Example: bitOffset 3 and numBits 7 put 5 bits into the current byte (bitsInCurrentByte 0),
    // and the remaining 2 bits go to the top of the next byte.
    int firstByteWriteSize = Math.min(8 - bitOffset, numBits);
    int bitsInCurrentByte = 8 - bitOffset - firstByteWriteSize;
    int bitwiseOr = (1 << bitsInCurrentByte) - 1;
    // Builds a keep-mask for bits outside the write window. At bitOffset 3 it keeps the top three
    // bits, 0xE0.
    bitwiseOr |= (0xFF << (8 - bitOffset)) & 0xFF; 
    buffer[byteOffset] &= (byte) bitwiseOr;
    int writeValue = value >>> (numBits - firstByteWriteSize); 
    buffer[byteOffset] |= writeValue << bitsInCurrentByte;

    int remainingWriteBits = numBits - firstByteWriteSize;
    int currentByteOffset = byteOffset + 1;
    // Whole middle bytes are overwritten entirely. The test is strictly greater than 8, so the
    // last partial or full byte is always merged below with a mask that preserves its untouched
    // low bits.
    while (remainingWriteBits > 8) {
      buffer[currentByteOffset++] = (byte) (value >>> (remainingWriteBits - 8));
      remainingWriteBits -= 8;
    }
    int writeSize = 8 - remainingWriteBits;
    bitwiseOr = (1 << writeSize) - 1;
    buffer[currentByteOffset] &= (byte) bitwiseOr;
    writeValue = (value & ((1 << remainingWriteBits) - 1));
    buffer[currentByteOffset] |= writeValue << writeSize;
    skipBits(numBits);
    assertValidOffset();
  }

  
  private void assertValidOffset() {
    
    // A cursor exactly at limit is accepted only when bitOffset is 0.
    Assertions.checkState(byteOffset >= 0
        && (byteOffset < limit
        || (byteOffset == limit && bitOffset == 0)));
  }
}
