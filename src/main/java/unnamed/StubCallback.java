/*
 * Ad response callback stub built from an ad load listener.
 */
package unnamed;

public final class StubCallback extends AdResponseCallbackStub {
   public StubCallback(AdLoadListener listener) {
   }

   @Override
   public final void onComplete() {
      throw null;
   }
}
