/*
 * An immutable major.minor.patch version that packs its three parts into one int, so ordering,
 * equality and hashing all use that single value. Construction rejects any part outside 0..255.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public static final Version DEFAULT_VERSION = VersionFactory.create();
   private final int major;
   private final int minor;
   private final int patch;
   /**
    * major in bits 16 to 23, minor in bits 8 to 15, patch in bits 0 to 7; the value is at most
    * 16777215.
    */
   private final int packed;

   public Version(int major, int minor, int patch) {
      this.major = major;
      this.minor = minor;
      this.patch = patch;
      this.packed = this.pack(major, minor, patch);
   }

   // packs the three components, each 0..255, into one comparable int
   private final int pack(int major, int minor, int patch) {
      // Each part is checked on its own; for example 1.2.256 throws with the message "Version
      // components are out of range: 1.2.256".
      if(!(new IntRange(0, 255)).contains(major) || !(new IntRange(0, 255)).contains(minor) || !(new IntRange(0, 255)).contains(patch)) {
         StringBuilder builder = (new StringBuilder()).append("Version components are out of range: ");
         builder.append(major);
         builder.append('.');
         builder.append(minor);
         builder.append('.');
         builder.append(patch);
         String message = builder.toString();
         throw new IllegalArgumentException(message.toString());
      } else {
         // For example 1.2.3 packs to 65536 + 512 + 3 = 66051, so a higher major always outranks
         // any minor or patch.
         return (major << 16) + (minor << 8) + patch;
      }
   }

   public int compareWith(Version other) {
      Intrinsics.checkNotNullParameter(other, "other");
      // Both packed values lie in 0..16777215, so the difference cannot overflow and its sign
      // gives the order; 1.2.3 against 1.3.0 gives 66051 - 66304 = -253.
      return this.packed - other.packed;
   }

   @Override
   public int compareTo(Object other) {
      return this.compareWith((Version)other);
   }

   @Override
   public boolean equals(Object other) {
      Version otherVersion;
      check: {
         if(this == other) {
            return true;
         }

         if(!(other instanceof Version)) {
            otherVersion = null;
            break check;
         }

         otherVersion = (Version)other;
      }

      boolean result;
      // Two versions are equal when their packed values match, which matches hashCode returning
      // that same value.
      if(otherVersion != null && this.packed == otherVersion.packed) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return this.packed;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append(this.major);
      builder.append('.');
      builder.append(this.minor);
      builder.append('.');
      builder.append(this.patch);
      return builder.toString();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
