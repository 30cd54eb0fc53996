/*
 * Opens an asset as an InputStream through AssetManager.open, reports InputStream as its resource
 * type, and closes whatever data it is handed by casting it back to InputStream.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends AssetFetcher {
   public AssetStreamFetcher(AssetManager manager, String path) {
      super(manager, path);
   }

   @Override
   public Class getResourceClass() {
      return InputStream.class;
   }

   @Override
   protected void close(Object data) throws IOException {
      closeResource((InputStream) data);
   }

   protected void closeResource(InputStream stream) throws IOException {
      stream.close();
   }

   @Override
   protected InputStream open(AssetManager manager, String path) throws IOException {
      return manager.open(path);
   }
}
