// Stand-in for kotlinx.coroutines' Dispatchers.
package launching;

import dispatch.BackgroundDispatcher;

public final class DispatcherSet {
    public static final BackgroundDispatcher defaultDispatcher = new BackgroundDispatcher();
}
