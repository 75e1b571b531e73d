/*
 * Gathers what a new tab needs: the web view factory, the client factory, the container, the
 * chrome client provider, and the page title and icon. Preferences and the incognito flag are not
 * passed in. They are copied from the web view factory, so a tab matches the web views that
 * factory makes.
 */
package tabs;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import di.DependencyProvider;

import network.NetworkState;

import prefs.UserPreferences;

/**
 * What a new BrowserTab is made of, besides its web view.
 */
public final class TabFactory {
    public final WebViewFactory webViewFactory;
    public final WebViewClientFactory clientProviders;
    public final ViewGroup container;
    public final DependencyProvider chromeClientProvider;
    public final UserPreferences preferences;
    public final String title;
    public final Bitmap favicon;
    public final NetworkState networkState;
    public final boolean incognito;

    public TabFactory(WebViewFactory webViewFactory, WebViewClientFactory clientProviders, ViewGroup container, DependencyProvider chromeClientProvider,
                      String title, Bitmap favicon, NetworkState networkState) {
        this.webViewFactory = webViewFactory;
        this.clientProviders = clientProviders;
        this.container = container;
        this.chromeClientProvider = chromeClientProvider;
        // Read from webViewFactory once at construction, so webViewFactory must not be null.
        this.preferences = webViewFactory.preferences;
        this.title = title;
        this.favicon = favicon;
        this.networkState = networkState;
        this.incognito = webViewFactory.incognito;
    }
}
