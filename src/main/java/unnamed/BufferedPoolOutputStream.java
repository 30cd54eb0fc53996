/*
 * Buffers writes to another OutputStream in a byte array borrowed from a BufferPool and gives the
 * array back to the pool on close. Small writes are copied into the buffer and pushed out when it
 * fills or on flush. A large write that finds the buffer empty goes straight through. The stream
 * must not be written after close, because the buffer is then null.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class BufferedPoolOutputStream extends OutputStream {
    private final OutputStream out;
    private byte[] buffer;
    private int count;
    private BufferPool pool;

    public BufferedPoolOutputStream(OutputStream out, BufferPool bytePool) {
        this(out, bytePool, 65536);
    }

    BufferedPoolOutputStream(OutputStream out, BufferPool pool, int bufferSize) {
        this.out = out;
        this.pool = pool;
        this.buffer = (byte[]) pool.get(bufferSize, byte[].class);
    }

    private void flushBuffer() throws IOException {
        int k = this.count;
        if (k > 0) {
            out.write(buffer, 0, k);
            count = 0;
        }
    }

    private void flushIfFull() throws IOException {
        if (count == this.buffer.length) {
            flushBuffer();
        }
    }

    private void releaseBuffer() {
        byte[] buf = this.buffer;
        if (buf != null) {
            pool.put(buf);
            buffer = null;
        }
    }

    @Override
    public void close() throws IOException {
        try {
            flush();
        } finally {
            out.close();
        }
        releaseBuffer();
    }

    @Override
    public void flush() throws IOException {
        flushBuffer();
        out.flush();
    }

    @Override
    public void write(int oneByte) throws IOException {
        // The byte is stored before the check, which relies on count staying below the buffer
        // length between calls; flushIfFull keeps that true.
        buffer[count++] = (byte) oneByte;
        flushIfFull();
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        int written = 0;
        do {
            int remaining = length - written;
            int subOffset = offset + written;
            // Example with a 65536-byte buffer, count 10 and a write of 100000 bytes: 65526 bytes
            // are copied and flushed, then 34474 remain, which is less than a buffer, so they are
            // copied and count ends at 34474.
            if (count == 0 && remaining >= buffer.length) {
                out.write(bytes, subOffset, remaining);
                return;
            }
            int toCopy = Math.min(remaining, buffer.length - count);
            System.arraycopy(bytes, subOffset, buffer, count, toCopy);
            count += toCopy;
            written += toCopy;
            flushIfFull();
        } while (written < length);
    }
}
