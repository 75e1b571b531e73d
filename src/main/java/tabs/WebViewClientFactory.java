package tabs;

import com.google.android.gms.internal.ads.WebViewClientProviders;

// Builds each tab's web view client from these providers.
public final class WebViewClientFactory {
    /**
     * Kept as given; no client is built at construction.
     */
    public final WebViewClientProviders providers;

    public WebViewClientFactory(WebViewClientProviders providers) {
        this.providers = providers;
    }
}
