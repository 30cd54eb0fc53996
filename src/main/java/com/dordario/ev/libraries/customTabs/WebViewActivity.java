/*
 * Shows the URL from the intent extras in a WebView with JavaScript enabled. A title extra goes in
 * the action bar with the URL as subtitle. Without one, the URL is the title until a page finishes
 * loading, then the page's own title replaces it. The Up button closes the activity.
 */
package com.dordario.ev.libraries.customTabs;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dordario.ev.R;

public final class WebViewActivity extends AppCompatActivity {
    /**
     * Keys carry the class name as prefix, e.g.
     * "com.dordario.ev.libraries.customTabs.WebViewActivity.EXTRA_TITLE".
     */
    public static final String EXTRA_TITLE = WebViewActivity.class.getName() + ".EXTRA_TITLE";
    public static final String EXTRA_URL = WebViewActivity.class.getName() + ".EXTRA_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        final String url = getIntent().getStringExtra(EXTRA_URL);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (title != null) {
                actionBar.setTitle(title);
                actionBar.setSubtitle(url);
            } else {
                actionBar.setTitle(url);
            }
        }

        final WebView view = findViewById(R.id.webview);

        view.loadUrl(url);
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);

        // The client is installed only without a title extra, so a caller-supplied title is never
        // replaced by the page title.
        if (title == null) {
            view.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(final WebView webView, final String url) {
                    // This runs for every finished page, so after following links the subtitle
                    // shows the current page's URL.
                    super.onPageFinished(webView, url);
                    if (actionBar != null) {
                        actionBar.setTitle(webView.getTitle());
                        actionBar.setSubtitle(url);
                    }
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Only Up is handled here, and it finishes the activity; other items go to the
            // superclass.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
