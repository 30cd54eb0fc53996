/*
 * Singleton predicate that is true only for a RestoreItem. WordMenuPresenter uses it to locate the
 * RestoreItem that becomes a RestoreTokenItem.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IsReviewItem extends Lambda implements Function1 {
   public static final IsReviewItem INSTANCE = new IsReviewItem();

   IsReviewItem() {
      super(1);
   }

   public final Boolean matches(BillingItem it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // The test is the same as the one in IsPlayAllItem.
      boolean result = it instanceof BillingItem.RestoreBillingItem.RestoreItem;
      return result;
   }

   @Override
   public Object invoke(final Object p1) {
      return this.matches((BillingItem)p1);
   }
}
