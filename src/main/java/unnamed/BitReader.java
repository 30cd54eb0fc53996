/*
 * Reads a byte array as a bit stream, least significant bit of each byte first. bytePos and bitPos
 * form the cursor that every read moves forward through skipBits, which then checks that the
 * cursor stays inside the data or sits exactly at its end.
 */
package unnamed;

final class BitReader {
  private final byte[] data;
  private final int length;

  private int bitPos;
  private int bytePos;

  public BitReader(byte[] data) {
    this.data = data;
    this.length = data.length;
  }

  private void checkInvariants() {
    Assertions.checkState(bytePos >= 0 && (bytePos < length || (bytePos == length && bitPos == 0)));
  }

  public int getBitPosition() {
    return bytePos * 8 + bitPos;
  }

  public boolean readBit() {
    boolean returnValue = (((data[bytePos] & 0xFF) >> bitPos) & 1) == 1;
    skipBits(1);
    return returnValue;
  }

  public int readBits(int numBits) {
    int tempByte = bytePos;

    int bitsRead = Math.min(numBits, 8 - bitPos);
    // The first chunk is the remainder of the current byte. For example, byte 0xB4 with bitPos 2
    // and numBits 3 gives (180>>2)&7 = 5; any further whole bytes are ORed in above the bits
    // already read.
    int returnValue = ((data[tempByte++] & 0xFF) >> bitPos) & (0xFF >> (8 - bitsRead));

    while (bitsRead < numBits) {
      returnValue |= (data[tempByte++] & 0xFF) << bitsRead;
      bitsRead += 8;
    }

    skipBits(numBits);
    return returnValue & (-1 >>> (32 - numBits));
  }

  public void skipBits(int n) {
    bytePos += n / 8;
    bitPos += n - 8 * (n / 8);
    if (bitPos > 7) {
      bytePos++;
      bitPos -= 8;
    }
    checkInvariants();
  }
}
