/*
 * Static entry points that hand extraction to a newly created ReLinkerInstance for each call,
 * passing through the context, archive location, path prefix and options. The nested interfaces
 * describe the callback and key-based file storage shapes used alongside it.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class ArchiveUtils {


	public static void extract(Context context, String url) {
		// Same as extractTo with neither a path prefix nor options.
		extractTo(context, url, null, null);
	}

	public static void extractTo(Context context, String archiveUrl, String rootremoveFromFilePath, final ExtractOptions extractCallback) {
		new ReLinkerInstance()
				.loadLibrary(context, archiveUrl, rootremoveFromFilePath, extractCallback);
	}

	public interface ExtractOptions {

	}

	public interface ExtractCallback {
		void onExtracted(Context context, String[] extractedFiles, String extractedTo, File srcFile, ReLinkerInstance util);
	}

    public interface FileStore {
         String read(String key);
         String resolvePath(String key);
        String[] listKeys();
        void create(String key);
        void delete(String key);
    }

}
