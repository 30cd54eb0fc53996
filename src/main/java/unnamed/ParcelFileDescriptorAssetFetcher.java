/*
 * Supplies the ParcelFileDescriptor-specific hooks for AssetFetcher: loadResource opens the named
 * asset through AssetManager.openFd, closeResource closes the descriptor, and getDataClass reports
 * the type.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class ParcelFileDescriptorAssetFetcher extends AssetFetcher<ParcelFileDescriptor> {
    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    public ParcelFileDescriptorAssetFetcher(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    protected void closeResource(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        parcelFileDescriptor.close();
    }

    @Override
    protected ParcelFileDescriptor loadResource(AssetManager assetManager, String str) throws IOException {
        // openFd needs the asset stored uncompressed; otherwise its IOException propagates to the
        // caller.
        return assetManager.openFd(str).getParcelFileDescriptor();
    }
}
