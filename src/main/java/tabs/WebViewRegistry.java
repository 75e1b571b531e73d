package tabs;

import java.util.ArrayList;
import java.util.List;

// The web views of all open tabs.
public final class WebViewRegistry {
    /**
     * Starts empty. It is a plain ArrayList, so use from several threads needs outside locking.
     */
    public final List webViews = new ArrayList();
}
