/*
 * Configures Glide when the app starts: Glide's annotation processor finds this AppGlideModule and
 * calls applyOptions. That call installs a disk cache sized by cacheSize and, in debug builds
 * only, turns on verbose logging.
 */
package com.dordario.ev.libraries.glide;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

import unnamed.AppUtils;
import unnamed.DiskCacheProvider;
import kotlin.jvm.internal.Intrinsics;

@com.bumptech.glide.annotation.GlideModule
public final class GlideModule extends AppGlideModule {
    // 500 MB disk cache
    private final long cacheSize = 500L * 1024L * 1024L;

    /**
     * Leaves Glide at its default log level unless AppUtils.isDebugMode() is true.
     */
    private final void applyLogging(GlideBuilder builder) {
        if (AppUtils.isDebugMode()) {
            builder.setLogLevel(Log.VERBOSE);
        }
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.setDiskCache(DiskCacheProvider.INSTANCE.createDiskCache(context, cacheSize));

        applyLogging(builder);
    }
}
