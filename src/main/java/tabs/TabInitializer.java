/*
 * Holds a start URL and loads it into a tab's web view with the given request headers.
 */
package tabs;

import android.webkit.WebView;

import java.util.Map;

/**
 * Loads a new tab's first page.
 */
public final class TabInitializer {
    public final String url;

    public TabInitializer(String url) {
        this.url = url;
    }

    public void initialize(WebView webView, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }
}
