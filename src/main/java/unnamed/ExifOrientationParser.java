/*
 * Gives Glide an image orientation taken from the Exif Orientation tag, while reporting every
 * image type as unknown. Both orientation overloads end in ExifReader. A missing tag yields 1, and
 * a tag value of 0 becomes -1, which is ImageHeaderParser's value for an unknown orientation.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifOrientationParser implements ImageHeaderParser {
    @Override
    public ImageType getType(ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }

    @Override
    public ImageType getType(InputStream inputStream) {
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
        return getOrientation(ByteBufferUtil.toStream(byteBuffer), byteArrayPool);
    }

    @Override
    public int getOrientation(InputStream inputStream, ArrayPool byteArrayPool) {
        int orientation = new ExifReader(inputStream).getAttributeInt("Orientation", 1);
        return orientation == 0 ? -1 : orientation;
    }
}
