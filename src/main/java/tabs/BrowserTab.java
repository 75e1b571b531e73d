/*
 * Builds a tab around a given web view by installing its two clients and then loading the first
 * page.
 */
package tabs;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Map;

import network.NetworkState;

import prefs.UserPreferences;

/**
 * One open tab and its web view.
 */
public final class BrowserTab {
    public final WebView webView;

    public BrowserTab(ViewGroup container, TabInitializer initializer, WebView webView, Map requestHeaders, TabWebViewClient webViewClient,
                      TabChromeClient chromeClient, UserPreferences preferences, String title, Bitmap favicon, NetworkState networkState,
                      boolean incognito) {
        this.webView = webView;
        // Clients go in before the load, so the first page's callbacks already reach them.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        initializer.initialize(webView, requestHeaders);
    }
}
