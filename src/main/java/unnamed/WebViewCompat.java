/*
 * Static helpers over a WebView's support-library provider. Every method except
 * getCurrentWebViewPackage first checks a WebViewFeatureInternal feature and throws the exception
 * from WebViewFeatureInternal.a() when it is unsupported. The per-WebView calls then wrap a
 * provider from the shared factory in a WebViewProviderAdapter and forward to it.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewCompat {
    private static final Uri wildcardUri = Uri.parse("*");
    private static final Uri emptyUri = Uri.parse("");

    public interface OnPostMessageListener {
        void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame,
                JavaScriptReplyProxy replyProxy);
    }

    public static void addWebMessageListener(WebView webView, String jsObjectName, Set allowedOriginRules,
            OnPostMessageListener listener) {
        if (!WebViewFeatureInternal.U.d()) {
            throw WebViewFeatureInternal.a();
        }
        // Origin rules are copied into a String array, so a set holding any non-String element
        // throws ArrayStoreException.
        wrapperFor(webView).a(jsObjectName,
                (String[]) allowedOriginRules.toArray(new String[0]), listener);
    }

    private static WebViewProviderBoundaryInterface createProvider(WebView webView) {
        return getFactory().createWebView(webView);
    }

    public static PackageInfo getCurrentWebViewPackage() {
        // From API 26 a helper supplies the package. Below that it comes from
        // WebViewFactory.getLoadedPackageInfo via reflection, and any reflection failure returns
        // null, so callers must handle null.
        if (Build.VERSION.SDK_INT >= 26) {
            return ApiHelperForO.a();
        }
        try {
            return loadPackageInfoReflectively();
        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            return null;
        }
    }

    private static WebViewProviderFactory getFactory() {
        return WebViewGlueCommunicator.c();
    }

    private static PackageInfo loadPackageInfoReflectively() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // getLoadedPackageInfo is static with no parameters, hence the null receiver and argument
        // arrays.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo",
                (Class[]) null).invoke(null, (Object[]) null);
    }

    private static WebViewProviderAdapter wrapperFor(WebView webView) {
        // A new provider and adapter are built on every call; nothing is kept per WebView.
        return new WebViewProviderAdapter(createProvider(webView));
    }

    public static boolean isMultiProcessEnabled() {
        if (!WebViewFeatureInternal.R.d()) {
            throw WebViewFeatureInternal.a();
        }
        // Unlike the per-WebView methods, this reads process-wide statics from the factory rather
        // than a provider.
        return getFactory().getStatics().isMultiProcessEnabled();
    }

    public static void removeWebMessageListener(WebView webView, String jsObjectName) {
        if (!WebViewFeatureInternal.U.d()) {
            throw WebViewFeatureInternal.a();
        }
        wrapperFor(webView).b(jsObjectName);
    }

    public static void setWebContentsDebuggingEnabled(WebView webView, boolean enabled) {
        if (!WebViewFeatureInternal.f0.d()) {
            throw WebViewFeatureInternal.a();
        }
        wrapperFor(webView).c(enabled);
    }
}
