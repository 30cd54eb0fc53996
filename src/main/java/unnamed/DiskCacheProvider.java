/*
 * Singleton that builds Glide disk LRU cache factories rooted at the directory BackupUris reports,
 * with a size the caller picks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class DiskCacheProvider {

    public static final DiskCacheProvider INSTANCE = new DiskCacheProvider();

    private DiskCacheProvider() {
    }

    /**
     * The directory goes in through a getter lambda, so the File is built only when the factory
     * asks for it, not at this call.
     */
    private final DiskLruCacheFactory createCache(final String diskCacheDirectory, long diskCacheSize) {
        return new DiskLruCacheFactory(
                () -> new File(diskCacheDirectory),
                diskCacheSize
        );
    }

    /**
     * The context is only null-checked; the directory comes from BackupUris whatever context is
     * given.
     */
    public final DiskLruCacheFactory createDiskCache(Context context, long cacheSize) {
        Intrinsics.checkNotNullParameter(context, "context");
        return createCache(BackupUris.INSTANCE.getDiskCacheDirectory(), cacheSize);
    }
}
