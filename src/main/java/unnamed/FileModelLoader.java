/*
 * A model loader that treats every model as a File and turns it into a ByteBuffer of the file's
 * contents. buildLoadData pairs an ObjectKey on the file with a ByteBufferFetcher, which does the
 * read when loadData is called and reports either the buffer or the IOException to the callback.
 * The Factory returns a fresh loader on each build.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A simple model loader for loading data from {@link java.io.File}s.
 */
public class FileModelLoader implements ModelLoader {

  @Override
  public boolean handles(Object model) {
    // The cast means a model that is not a File throws ClassCastException here rather than
    // returning false.
    return handlesFile((File) model);
  }

  @Override
  public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
    return buildFileLoadData((File) model, width, height, options);
  }

  public boolean handlesFile(File model) {
    return true;
  }

  public ModelLoader.LoadData buildFileLoadData(File model, int width, int height, Options options) {
    return new ModelLoader.LoadData(new ObjectKey(model), new ByteBufferFetcher(model));
  }

  private static final class ByteBufferFetcher implements DataFetcher {
    private final File file;

    ByteBufferFetcher(File file) {
      this.file = file;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback callback) {
      ByteBuffer result;
      try {
        result = ByteBufferUtil.fromFile(file);
      } catch (IOException e) {
        if (Log.isLoggable("ByteBufferFileLoader", Log.DEBUG)) {
          Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
        }
        // Failure goes to the callback and the return skips onDataReady, so each loadData call
        // ends in just one of the two callback methods.
        callback.onLoadFailed(e);
        return;
      }

      callback.onDataReady(result);
    }

    /**
     * The fetcher holds nothing but the File, so there is nothing to release or interrupt.
     */
    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class getDataClass() {
      return ByteBuffer.class;
    }

    @Override
    public DataSource getDataSource() {
      // LOCAL marks the bytes as coming from the device rather than from a remote source.
      return DataSource.LOCAL;
    }
  }

  /**
   * Factory for loading {@link ByteBuffer}s from {@link java.io.File}s.
   */
  public static class Factory implements ModelLoaderFactory {

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
      return new FileModelLoader();
    }
  }
}
