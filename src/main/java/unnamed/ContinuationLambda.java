/*
 * Abstract n10 subclass implementing l41 that stores the arity given at construction and reports
 * it through getArity. Its toString renders through ns2.i(this) when getCompletion() is null, and
 * uses the superclass text when a completion exists.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationLambda extends n10 implements l41 {
   private final int arity;

   public ContinuationLambda(int arity, m10 completion) {
      super(completion);
      this.arity = arity;
   }

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      String description;
      if(this.getCompletion() == null) {
         description = ns2.i(this);
         Intrinsics.checkNotNullExpressionValue(description, "renderLambdaToString(this)");
      } else {
         description = super.toString();
      }

      return description;
   }
}
