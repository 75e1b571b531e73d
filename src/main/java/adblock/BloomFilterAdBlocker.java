package adblock;

import com.google.firebase.database.core.BrowserTasks;

import java.util.List;

import browser.Logger;

import files.FileLocator;

import reactive.DeferredValue;

/**
 * Tells ad hosts by a bloom filter of the host list, kept in the filter file.
 */
public final class BloomFilterAdBlocker implements AdBlocker {
    /**
     * Both are kept as given; neither is checked for null.
     */
    public final Logger logger;
    public final FileLocator filterFileLocator;

    public BloomFilterAdBlocker(Logger logger, FileLocator filterFileLocator) {
        this.logger = logger;
        this.filterFileLocator = filterFileLocator;
    }

    /**
     * The host list is passed on as given to the returned value.
     */
    public DeferredValue buildFilter(List hosts) {
        return new DeferredValue(new BrowserTasks(6, this, hosts), 5);
    }
}
