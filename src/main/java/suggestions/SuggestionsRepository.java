package suggestions;

import com.google.firebase.database.core.BrowserTasks;

import java.util.List;

import reactive.DeferredValue;

/**
 * Suggests pages for what the user types in the address bar.
 */
public final class SuggestionsRepository {
    /**
     * Not copied, so later changes to this list show in later suggestions.
     */
    public final List entries;

    public SuggestionsRepository(List entries) {
        this.entries = entries;
    }

    public DeferredValue suggest(String query) {
        return new DeferredValue(new BrowserTasks(7, this, query), 5);
    }
}
