/*
 * Singleton whose text form is the string "kotlin.Unit".
 */
package unnamed;

public final class KotlinUnit {
   public static final KotlinUnit instance = new KotlinUnit();

   private KotlinUnit() {
   }

   @Override
   public String toString() {
      return "kotlin.Unit";
   }
}
