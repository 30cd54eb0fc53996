/*
 * Writer interface whose write methods each return a ValueWriter, allowing chained calls.
 */
package unnamed;

public interface ValueWriter {
  ValueWriter writeString(CharSequence value);

  ValueWriter writeBytes(byte[] bytes);

  ValueWriter writeInt(int value);

  ValueWriter writeLong(long value);
}
