/*
 * Records a suppressed exception with Throwable.addSuppressed when the Android SDK level is 19 or
 * higher or can't be read, and otherwise defers to PlatformSupport.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.lang.reflect.Field;

public abstract class SuppressAwareHandler extends PlatformSupport {

    private final boolean isSdkAtLeast(int version) {
        Integer sdkVersion = SdkIntHolder.sdkInt;

        // An unknown level counts as new enough, so where the Build class is missing the JDK
        // method is used.
        return sdkVersion == null || sdkVersion >= version;
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");

        if (this.isSdkAtLeast((19))) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    private static final class SdkIntHolder {

        public static final SdkIntHolder INSTANCE = new SdkIntHolder();

        public static final Integer sdkInt;

        static {

            Integer sdkVersion;

            try {
                // Read by reflection so this class loads where android.os.Build is absent; any
                // failure leaves the level unknown.
                Class buildClass = Class.forName("android.os.Build$VERSION");
                Field sdkField = buildClass.getField("SDK_INT");

                Object fieldValue = sdkField.get(null);

                sdkVersion = fieldValue instanceof Integer ? (Integer)fieldValue : null;

            } catch (Throwable ignored) {
                sdkVersion = null;
            }

            // Zero or negative values are also treated as unknown.
            sdkInt = sdkVersion != null && sdkVersion > 0 ? sdkVersion : null;
        }
    }

}
