package com.dordario.ev;

/**
 * Build constants, as the Android build would generate them for this release build
 * (values from AndroidManifest.xml). ACRA reads this class through its buildConfigClass setting.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dordario.ev";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 120;
    public static final String VERSION_NAME = "1.2.0";

    private BuildConfig() {
    }
}
