/*
 * Glide-style model loader that serves in-memory byte arrays as either a ByteBuffer or an
 * InputStream. Each factory supplies its own ByteArrayDecoder to a new loader. buildLoadData pairs
 * a cache key made from the array with a fetcher that converts the bytes through that decoder and
 * reports LOCAL as the data source.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayModelLoader implements ModelLoader2 {
  private final ByteArrayDecoder decoder;

  public ByteArrayModelLoader(ByteArrayDecoder decoder) {
    this.decoder = decoder;
  }

  /**
   * Accepts every model once it has been cast to byte[]; a model that is not a byte array throws
   * ClassCastException.
   */
  @Override
  public boolean handles(Object model) {
    return handlesBytes((byte[]) model);
  }

  @Override
  public ModelLoader2.LoadData buildLoadData(Object model, int width, int height, Options options) {
    return buildBytesLoadData((byte[]) model, width, height, options);
  }

  public ModelLoader2.LoadData buildBytesLoadData(
      byte[] model, int width, int height, Options options) {
    // The key wraps the array object itself; width, height and options do not affect the load
    // data.
    return new ModelLoader2.LoadData(new ObjectKey(model), new ByteArrayFetcher(model, decoder));
  }

  public boolean handlesBytes(byte[] bytes) {
    return true;
  }

  private static class ByteArrayFetcher implements DataFetcher {

    private final byte[] data;
    private final ByteArrayDecoder decoder;

    ByteArrayFetcher(byte[] data, ByteArrayDecoder decoder) {
      this.data = data;
      this.decoder = decoder;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback callback) {
      callback.onDataReady(decoder.convert(data));
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }

    @Override
    public Class getDataClass() {
      // The class comes from the decoder, so it matches the type that convert returns.
      return decoder.getDataClass();
    }
  }

  public static class ByteBufferFactory implements ModelLoaderFactory {

    @Override
    public ModelLoader2 build(MultiModelLoaderFactory multiFactory) {
      return new ByteArrayModelLoader(
          new ByteArrayDecoder() {
            @Override
            public Class getDataClass() {
              return ByteBuffer.class;
            }

            @Override
            public ByteBuffer convert(byte[] model) {
              // ByteBuffer.wrap shares the array rather than copying it, so later writes to the
              // array show through the buffer.
              return ByteBuffer.wrap(model);
            }
          });
    }
  }

  public static class ByteArrayStreamFactory implements ModelLoaderFactory {

    @Override
    public ModelLoader2 build(MultiModelLoaderFactory multiFactory) {

      return new ByteArrayModelLoader(
          new ByteArrayDecoder() {
            @Override
            public Class getDataClass() {
              return InputStream.class;
            }

            @Override
            public InputStream convert(byte[] model) {
              // The stream reads directly from the model array without copying it.
              return new ByteArrayInputStream(model);
            }
          });
    }
  }

  public interface ByteArrayDecoder {
    Class getDataClass();

    Object convert(byte[] model);
  }
}
