/*
 * Immutable wrapper around one int that compares and hashes by that value.
 */
package unnamed;

public final class IntValue {
   public static final IntValue DEFAULT = new IntValue(0);
   public final int value;

   public IntValue(int value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && IntValue.class == other.getClass()) {
         IntValue that = (IntValue)other;
         if (this.value != that.value) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // The hash is the value itself, so equal values always share a hash.
      return this.value;
   }
}
