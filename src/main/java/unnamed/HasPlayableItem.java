/*
 * Singleton predicate over BillingItem. It returns true for a RestoreMarketItem or a
 * RestoreTokenItem. WordMenuPresenter uses it to find the first such item to replace with a
 * RestoreItem.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HasPlayableItem extends Lambda implements Function1 {
   public static final HasPlayableItem INSTANCE = new HasPlayableItem();

   HasPlayableItem() {
      super(1);
   }

   public final Boolean matches(BillingItem it) {
      Intrinsics.checkNotNullParameter(it, "it");
      boolean result;
      // Either type skips both branches and reaches true; every other BillingItem returns false.
      if (!(it instanceof BillingItem.RestoreBillingItem.RestoreMarketItem)) {
         if (!(it instanceof BillingItem.RestoreBillingItem.RestoreTokenItem)) {
            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public Object invoke(final Object p1) {
      return this.matches((BillingItem)p1);
   }
}
