/*
 * Looks up facts about the running app through its Context's PackageManager and turns any
 * exception into a neutral answer: getPackageInfo gives null and hasPermission gives false when
 * the manager is null or the call throws. A package name that cannot be found is also logged
 * through ACRA.
 */
package unnamed;

import org.acra.ACRA;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

public final class PackageHelper
{
    private final Context context;
    
    public PackageHelper(final Context context) {
        Intrinsics.checkNotNullParameter((Object)context, "context");
        this.context = context;
    }
    
    public final PackageInfo getPackageInfo() {
        final PackageManager packageManager = this.context.getPackageManager();
        PackageInfo packageInfo = null;
        if (packageManager != null) {
            try {
                // Flags 0 asks only for the basic PackageInfo fields.
                packageInfo = packageManager.getPackageInfo(this.context.getPackageName(), 0);
            }
            catch (PackageManager.NameNotFoundException ex) {
                ACRA.log.w(ACRA.LOG_TAG, "Failed to find PackageInfo for current App : " + this.context.getPackageName());
            }
            catch (Exception ex) {
                // Any other failure is treated as missing package info.
            }
        }
        return packageInfo;
    }
    
    public final boolean hasPermission(final String s) {
        Intrinsics.checkNotNullParameter((Object)s, "permission");
        final PackageManager packageManager = this.context.getPackageManager();
        boolean granted = false;
        if (packageManager != null) {
            try {
                // 0 is PackageManager.PERMISSION_GRANTED; a denial or an exception leaves granted
                // false.
                if (packageManager.checkPermission(s, this.context.getPackageName()) == 0) {
                    granted = true;
                }
            }
            catch (Exception ex) {
                // Any failure is treated as permission not granted.
            }
        }
        return granted;
    }
}
