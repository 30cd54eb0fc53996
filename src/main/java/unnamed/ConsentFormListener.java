/*
 * Callback that receives the ConsentForm after a successful load.
 */
package unnamed;

public interface ConsentFormListener {
   void onConsentFormLoadSuccess(ConsentForm consentForm);
}
