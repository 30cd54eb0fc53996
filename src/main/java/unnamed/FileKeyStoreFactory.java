/*
 * Gives ACRA's key store factory an input stream read from a file path fixed at construction,
 * while the key store name goes to the base class.
 */
package unnamed;

import org.acra.ACRA;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.acra.security.BaseKeyStoreFactory;

public final class FileKeyStoreFactory extends BaseKeyStoreFactory {
    private final String filePath;

    public FileKeyStoreFactory(String keyStoreFileName, String filePath) {
        super(keyStoreFileName);
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNull(keyStoreFileName);
        this.filePath = filePath;
    }

    @Override
    public InputStream getInputStream(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            return new FileInputStream(this.filePath);
        } catch (FileNotFoundException e) {
            ACRA.log.e(ACRA.LOG_TAG, "Could not find File " + this.filePath, e);
            return null;
        }
    }
}
