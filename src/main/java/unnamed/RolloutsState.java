/*
 * Holds a non-null set of rollout assignments, exposed as its ItemSet items, with equality,
 * hashing and text all derived from that set.
 */
package unnamed;

import java.util.Set;

final class RolloutsState extends ItemSet {
   private final Set rolloutAssignments;

   RolloutsState(Set rolloutAssignments) {
      if (rolloutAssignments == null) {
         throw new NullPointerException("Null rolloutAssignments");
      } else {
         this.rolloutAssignments = rolloutAssignments;
      }
   }

   @Override
   public Set getItems() {
      return this.rolloutAssignments;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         // Matches any ItemSet, not just RolloutsState, whose items equal this set.
         if (other instanceof ItemSet) {
            ItemSet that = (ItemSet)other;
            if (this.rolloutAssignments.equals(that.getItems())) {
               return true;
            }
         }

         return false;
      }
   }

   public int hashCode() {
      // The XOR with 1000003 mixes the set's hash; equal sets still give equal hashes.
      return this.rolloutAssignments.hashCode() ^ 1000003;
   }

   public String toString() {
      return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
   }
}
