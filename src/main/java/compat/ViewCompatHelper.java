package compat;

import android.view.View;
import android.webkit.WebView;

public final class ViewCompatHelper {
    // Since Oreo, autofill may fill the forms of a page.
    public static void applyOreoSettings(WebView webView) {
        // Only call this on API 26 or later; this call exists only from Oreo on.
        webView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
