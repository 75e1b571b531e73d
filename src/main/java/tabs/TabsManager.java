package tabs;

import com.google.firebase.database.core.BrowserTasks;

import java.util.List;

import kotlin.collections.CollectionsKt;

import reactive.DeferredValue;

/**
 * The open tabs.
 */
public final class TabsManager {
    public final WebViewFactory webViewFactory;
    /**
     * Each manager owns its own registry, which starts empty.
     */
    public final WebViewRegistry webViewRegistry = new WebViewRegistry();
    public final TabFactory tabFactory;
    /**
     * This starts as Kotlin's immutable empty list, so it is replaced, not added to.
     */
    public List tabs = CollectionsKt.emptyList();

    public TabsManager(TabFactory tabFactory) {
        this.webViewFactory = tabFactory.webViewFactory;
        this.tabFactory = tabFactory;
    }

    // Opens a tab that the initializer loads; the tab is made when the value is read.
    public DeferredValue newTab(TabInitializer initializer) {
        // Nothing is built here; the initializer runs only when the deferred value is read.
        return new DeferredValue(new BrowserTasks(5, this, initializer), 5);
    }
}
