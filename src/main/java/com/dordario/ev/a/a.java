package com.dordario.ev.a;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepName;

import unnamed.AppUtils;
import unnamed.ArchiveUtils;

/**
 * JNI wrapper around the "native_data" library. Class, package and native method
 * names are bound to the native symbols.
 */
@Keep
public final class a {
    /** The singleton instance. */
    private static a sInstance;
    public static final Companion Companion = new Companion();

    /**
     * Get the singleton instance, or null if it has not been created.
     *
     * @return - the singleton instance
     */
    public static final synchronized a getInstance() {
        // Returns null until getInstance(Context) has loaded the libs successfully.
        return Companion.getInstance();
    }

    /**
     * Loads the native libs.
     *
     * @param context - the {@link Context}
     */
    private void loadLibs(Context context) {
        ArchiveUtils.extract(context, "native_data");
    }

    /**
     * Get or create the singleton instance.
     *
     * @param context - the {@link Context}
     * @return        - the singleton instance
     */
    public static final synchronized a getInstance(@NonNull Context context) {
        // Unlike getInstance(), never returns null.
        return Companion.getInstance(context);
    }

    @KeepName
    public native String a(int key);

    @KeepName
    public native String b();

    @KeepName
    public native String c();

    @KeepName
    public native String d();

    @KeepName
    public native String e();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates the instance and loads the native libs; on failure an instance
         * without loaded libs is returned and not stored.
         *
         * @param context - the {@link Context}
         * @return        - the instance
         */
        private a createInstance(Context context) {
            a instance;
            try {
                instance = new a();
                instance.loadLibs(context);
                // Stored only after loadLibs returns, so a failed load is not cached and the next
                // getInstance(Context) call tries again.
                sInstance = instance;
            } catch (final Exception e) {
                AppUtils.logErrorDefault(e, true, false, 2, null);
                instance = null;
            }
            if (instance == null) {
                instance = new a();
            }
            return instance;
        }

        public final synchronized a getInstance() {
            return sInstance;
        }

        /**
         * Synchronized, so concurrent first calls cannot both load the libs and store two
         * different instances.
         */
        public final synchronized a getInstance(@NonNull Context context) {
            a instance = sInstance;
            if (instance == null) {
                instance = createInstance(context);
            }
            return instance;
        }
    }
}
