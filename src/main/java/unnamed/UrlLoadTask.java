/*
 * The background step blocks at most 1000 ms on the controller's ad-info future and stores the
 * result in the controller. On interruption, failure or timeout it only logs and still calls
 * buildAdUrl. onPostExecute then skips loading when either the web view or the URL is null.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.android.gms.internal.ads.zzaxd;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Waits for the ad info in the background, then loads the resulting URL into the owner's web view.
 */
final class UrlLoadTask extends AsyncTask<Void, Void, String> {

    final AdWebViewController owner;

    UrlLoadTask (AdWebViewController x, AdWebViewControllerAccess unused) {
        owner = x;
    }

    @Override
    protected final String doInBackground (Void... unused) {
        try {
            AdWebViewController.setAdInfo(owner, (zzaxd) AdWebViewController.getAdInfoFuture(owner).get(1000L, TimeUnit.MILLISECONDS));
        } catch (InterruptedException | ExecutionException e) {
            AdsLog.warn("", e);
        } catch (TimeoutException ex) {
            AdsLog.warn("", ex);
        }
        return owner.buildAdUrl();
    }

    @Override
    protected final void onPostExecute (String url) {
        if (AdWebViewController.getWebView(owner) != null && url != null) {
            AdWebViewController.getWebView(owner).loadUrl(url);
        }
    }
}
