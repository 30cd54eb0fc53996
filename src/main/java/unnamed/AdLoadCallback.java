/*
 * Callback contract for an ad load, reporting either a failure or success.
 */
package unnamed;

public abstract class AdLoadCallback {
   public abstract void onAdFailedToLoad(ResponseError error);

   public abstract void onAdLoaded(Object responseInfo);
}
