/*
 * Immutable record of an app package: its name, its signing info and an optional label, where the
 * name must be non-empty.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.pm.SigningInfo;

public final class PackageSignature
{
    public static final Companion companion;
    private final String packageName;
    private final SigningInfo signingInfo;
    private final String label;
    
    static {
        companion = new Companion();
    }
    
    public PackageSignature(final String packageName, final SigningInfo signingInfo, final String label) {
        Intrinsics.checkNotNullParameter((Object)packageName, "packageName");
        Intrinsics.checkNotNullParameter((Object)signingInfo, "signingInfo");
        this.packageName = packageName;
        this.signingInfo = signingInfo;
        this.label = label;
        // A null name or null signing info is rejected by the checks above. An empty name throws
        // IllegalArgumentException after the fields are assigned, so no object is returned.
        if (packageName.length() <= 0) {
            throw new IllegalArgumentException("packageName must not be empty".toString());
        }
    }
    
    public static final class Companion
    {
        private Companion() {
        }
    }
}
