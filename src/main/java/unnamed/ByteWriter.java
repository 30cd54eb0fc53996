/*
 * Abstract sink that receives a slice of a byte array, given by offset and length.
 */
package unnamed;

public abstract class ByteWriter {
    public abstract void write(byte[] bytes, int offset, int length);
}
