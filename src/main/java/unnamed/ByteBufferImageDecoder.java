/*
 * Resource decoder that wraps a ByteBuffer in an ImageDecoder source and hands decoding to a
 * BitmapDecoder, passing the size and options through. It accepts every buffer.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferImageDecoder implements ResourceDecoder {
    private final BitmapDecoder imageDecoder = new BitmapDecoder();

    @Override
    public boolean handles(Object o, Options options) {
        return supportsBuffer((ByteBuffer) o, options);
    }

    @Override
    public Resettable decode(Object o, int i, int i2, Options options) throws IOException {
        return decodeBuffer((ByteBuffer) o, i, i2, options);
    }

    /**
     * i, i2 and options reach decodeSource unchanged.
     */
    public Resettable decodeBuffer(ByteBuffer byteBuffer, int i, int i2, Options options) throws IOException {
        ImageDecoder.Source createSource = ImageDecoder.createSource(byteBuffer);
        return this.imageDecoder.decodeSource(createSource, i, i2, options);
    }

    public boolean supportsBuffer(ByteBuffer byteBuffer, Options options) {
        return true;
    }
}
