/*
 * Picks an AdSizeSpec by platform level. It returns Api34AdSizeSpec when the SDK level is 34 or
 * higher, or cannot be determined; otherwise it defers to the superclass. The level is read by
 * reflection once, when the nested SdkVersion class initializes, and is then cached in SDK_INT.
 */
package unnamed;

import java.lang.reflect.Field;

public class AndroidVersionFactory extends SuppressAwareHandler {
    // An unknown SDK level counts as new enough.
    private final boolean isSdkAtLeast(int apiLevel) {
        Integer sdk = AndroidVersionFactory.SdkVersion.SDK_INT;
        return sdk == null || sdk >= apiLevel;
    }

    @Override
    public AdSizeSpec createAdSize() {
        if (isSdkAtLeast(34)) {
            return new Api34AdSizeSpec();
        }
        return super.createAdSize();
    }

    private static final class SdkVersion {
        public static final AndroidVersionFactory.SdkVersion INSTANCE;
        public static final Integer SDK_INT;

        static {
            Object positiveVersion = null;
            AndroidVersionFactory.SdkVersion instance = new AndroidVersionFactory.SdkVersion();
            INSTANCE = instance;
            Integer version;
            try {
                // Reflection avoids a compile-time link to android.os.Build. Any Throwable, such
                // as a missing class or field, leaves version null.
                Class cls = Class.forName("android.os.Build$VERSION");
                Field field = cls.getField("SDK_INT");
                Object value = field.get((Object) null);
                if (value instanceof Integer) {
                    version = (Integer) value;
                } else {
                    version = null;
                }
            } catch (Throwable ignored) {
                version = null;
            }
            // Zero or negative values are also stored as null, so they count as "unknown" and
            // isSdkAtLeast treats them as new enough.
            if (version != null && version > 0) {
                positiveVersion = version;
            }

            SDK_INT = (Integer) positiveVersion;
        }
    }
}
