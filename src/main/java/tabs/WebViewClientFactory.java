package tabs;

import com.google.android.gms.internal.ads.uz;

// Builds each tab's web view client from these providers.
public final class WebViewClientFactory {
    public final uz providers;

    public WebViewClientFactory(uz providers) {
        this.providers = providers;
    }
}
