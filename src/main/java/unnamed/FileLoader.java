/*
 * Loads File models for an image-loading pipeline. A FileOpener strategy decides whether a file is
 * opened as a ParcelFileDescriptor or as an InputStream. Each factory builds a FileLoader around
 * its opener. Load data pairs a key for the file with a FileFetcher, which opens the file through
 * the opener, passes the result to its callback and later closes it through the same opener.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileLoader implements ModelLoader {
   private final FileOpener fileOpener;

   public FileLoader(FileOpener fileOpener) {
      this.fileOpener = fileOpener;
   }

   @Override
   public boolean a(Object model) {
      return this.canHandle((File)model);
   }

   @Override
   public ModelLoader.a b(Object model, int width, int height, Options options) {
      return this.createLoadData((File)model, width, height, options);
   }

   /**
    * Width, height and options are not used, so the same key and fetcher result for any requested
    * size.
    */
   public ModelLoader.a createLoadData(File file, int width, int height, Options options) {
      return new ModelLoader.a(new ModelKey(file), new FileLoader.FileFetcher(file, this.fileOpener));
   }

   /**
    * Every File is accepted.
    */
   public boolean canHandle(File model) {
      return true;
   }

   /**
    * Opens files as ParcelFileDescriptor using the mode flag value shown below.
    */
   public static class FileDescriptorFactory extends Factory {
      public FileDescriptorFactory() {
         super(new FileOpener() {
            @Override
            public ParcelFileDescriptor open(File file) throws FileNotFoundException {
               return ParcelFileDescriptor.open(file, 268435456);
            }

            public void close(ParcelFileDescriptor descriptor) throws IOException {
               descriptor.close();
            }

            @Override
            public Class getDataClass() {
               return ParcelFileDescriptor.class;
            }

            @Override
            public void close(Object data) throws IOException {
               this.close((ParcelFileDescriptor)data);
            }
         });
      }
   }

   /**
    * Opens files as FileInputStream, and closes them with stream.close().
    */
   public static class FileInputStreamFactory extends Factory {
      public FileInputStreamFactory() {
         super(new FileOpener() {
            @Override
            public InputStream open(File file) throws FileNotFoundException {
               return new FileInputStream(file);
            }

            public void close(InputStream stream) throws IOException {
               stream.close();
            }

            @Override
            public Class getDataClass() {
               return InputStream.class;
            }

            @Override
            public void close(Object data) throws IOException {
               this.close((InputStream)data);
            }
         });
      }
   }

   /**
    * Holds one opener and gives it to each FileLoader it builds, so every loader from a factory
    * yields the same data type.
    */
   public abstract static class Factory implements ModelLoaderFactory {
      private final FileOpener opener;

      public Factory(FileOpener opener) {
         this.opener = opener;
      }

      @Override
      public final ModelLoader b(MultiModelLoaderFactory multiFactory) {
         return (ModelLoader)(new FileLoader(this.opener));
      }
   }

   private static final class FileFetcher implements DataFetcher {
      /**
       * Holds whatever open() returned. It stays null if opening failed, so the cleanup method
       * then does nothing.
       */
      private Object data;
      private final File file;
      private final FileOpener opener;

      FileFetcher(File file, FileOpener opener) {
         this.file = file;
         this.opener = opener;
      }

      @Override
      public Class a() {
         return this.opener.getDataClass();
      }

      @Override
      public void b() {
         // Close errors are dropped so that cleanup cannot throw.
         Object current = this.data;
         if (current != null) {
            try {
               this.opener.close(current);
            } catch (IOException e) {
            }
         }

      }

      @Override
      public void cancel() {
      }

      @Override
      public DataSource d() {
         return DataSource.LOCAL;
      }

      /**
       * On FileNotFoundException the error goes to the callback's c and the method returns without
       * calling f. Otherwise the opened object is stored for later closing and passed to f.
       */
      @Override
      public void e(Priority priority, DataFetcher.a callback) {
         try {
            Object opened = this.opener.open(this.file);
            this.data = opened;
         } catch (FileNotFoundException e) {
            // Logging happens only when the "FileLoader" tag is enabled at the level checked here.
            if (Log.isLoggable("FileLoader", 3)) {
               Log.d("FileLoader", "Failed to open file", e);
            }

            callback.c(e);
            return;
         }

         callback.f(this.data);
      }
   }

   /**
    * Strategy that couples opening a file with closing the data and reporting its class. The three
    * methods must agree on one data type.
    */
   public interface FileOpener {
      Class getDataClass();

      void close(Object data) throws IOException;

      Object open(File file) throws FileNotFoundException;
   }
}
