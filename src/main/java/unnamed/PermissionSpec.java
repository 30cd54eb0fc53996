/*
 * Describes named permissions, each paired with a manifest permission string, and registers every
 * constructed instance in one shared static set that all() exposes read-only. isGranted answers
 * true when the running SDK level passes the subclass's isSdkSupported test. Only when that test
 * fails does it check whether the manifest permission appears in a list read once from
 * PermissionSource. The subclasses differ only in that test: minimum API level 33, 29, 28, 27, 26
 * or 24, always true, or always false.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class PermissionSpec implements PermissionCheck {
   /**
    * Filled by the constructor and never cleared, so it keeps every instance built so far.
    */
   private static final Set allInstances = new HashSet();
   private final String name;
   private final String manifestPermission;

   PermissionSpec(String name, String manifestPermission) {
      this.name = name;
      this.manifestPermission = manifestPermission;
      // Registration happens during construction, so all() only sees instances that have already
      // been created.
      allInstances.add(this);
   }

   public static Set all() {
      // A read-only view over the live set, not a snapshot, so instances constructed later also
      // appear in it.
      return Collections.unmodifiableSet(allInstances);
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public boolean isGranted() {
      // The SDK test runs first and short-circuits. For example, on API 30 an Api29Permission is
      // granted without a manifest lookup, while an Api33Permission falls through to
      // isGrantedByManifest. The manifest list is therefore loaded only if some check reaches that
      // branch.
      return this.isSdkSupported() || this.isGrantedByManifest();
   }

   public boolean isGrantedByManifest() {
      // The first call initialises the ManifestPermissions holder class, which triggers the
      // one-time read of the permission list.
      return PermissionUtils.contains(PermissionSpec.ManifestPermissions.permissions, this.manifestPermission);
   }

   public abstract boolean isSdkSupported();

   // Loaded lazily on first access.
   private abstract static class ManifestPermissions {
      /**
       * Java runs this initialiser once, when the holder class is first used; the set is not
       * refreshed afterwards.
       */
      static final Set permissions = new HashSet(Arrays.asList(PermissionSource.getInstance().getPermissions()));
   }

   /**
    * Abstract, so instances come only from concrete subclasses; isSdkSupported is final and cannot
    * be changed by them.
    */
   public abstract static class Api33Permission extends PermissionSpec {
      Api33Permission(String name, String manifestPermission) {
         super(name, manifestPermission);
      }

      @Override
      public final boolean isSdkSupported() {
         boolean supported;
         if (Build.VERSION.SDK_INT >= 33) {
            supported = true;
         } else {
            supported = false;
         }

         return supported;
      }
   }

   public static class Api29Permission extends PermissionSpec {
      Api29Permission(String name, String manifestPermission) {
         super(name, manifestPermission);
      }

      @Override
      public final boolean isSdkSupported() {
         boolean supported;
         if (Build.VERSION.SDK_INT >= 29) {
            supported = true;
         } else {
            supported = false;
         }

         return supported;
      }
   }

   public static class Api28Permission extends PermissionSpec {
      Api28Permission(String name, String manifestPermission) {
         super(name, manifestPermission);
      }

      @Override
      public final boolean isSdkSupported() {
         boolean supported;
         if (Build.VERSION.SDK_INT >= 28) {
            supported = true;
         } else {
            supported = false;
         }

         return supported;
      }
   }

   public static class Api27Permission extends PermissionSpec {
      Api27Permission(String name, String manifestPermission) {
         super(name, manifestPermission);
      }

      @Override
      public final boolean isSdkSupported() {
         boolean supported;
         if (Build.VERSION.SDK_INT >= 27) {
            supported = true;
         } else {
            supported = false;
         }

         return supported;
      }
   }

   public static class Api26Permission extends PermissionSpec {
      Api26Permission(String name, String manifestPermission) {
         super(name, manifestPermission);
      }

      @Override
      public final boolean isSdkSupported() {
         boolean supported;
         if (Build.VERSION.SDK_INT >= 26) {
            supported = true;
         } else {
            supported = false;
         }

         return supported;
      }
   }

   public static class Api24Permission extends PermissionSpec {
      Api24Permission(String name, String manifestPermission) {
         super(name, manifestPermission);
      }

      @Override
      public final boolean isSdkSupported() {
         boolean supported;
         if (Build.VERSION.SDK_INT >= 24) {
            supported = true;
         } else {
            supported = false;
         }

         return supported;
      }
   }

   /**
    * isSdkSupported is always true, so isGranted is always true and never consults the manifest
    * list.
    */
   public static class AlwaysGrantedPermission extends PermissionSpec {
      AlwaysGrantedPermission(String name, String manifestPermission) {
         super(name, manifestPermission);
      }

      @Override
      public final boolean isSdkSupported() {
         return true;
      }
   }

   /**
    * isSdkSupported is always false, so isGranted depends entirely on the manifest list containing
    * manifestPermission.
    */
   public static class NeverGrantedPermission extends PermissionSpec {
      NeverGrantedPermission(String name, String manifestPermission) {
         super(name, manifestPermission);
      }

      @Override
      public final boolean isSdkSupported() {
         return false;
      }
   }
}
