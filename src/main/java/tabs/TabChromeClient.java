/*
 * A chrome client that adds nothing to WebChromeClient; BrowserTab sets it on each web view.
 */
package tabs;

import android.webkit.WebChromeClient;

public class TabChromeClient extends WebChromeClient {
}
