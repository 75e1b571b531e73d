// Stand-in for kotlinx.coroutines' holder of the main dispatcher.
package scoping;

import launching.MainDispatcher;

public final class MainHolder {
    public static final MainDispatcher dispatcher = new MainDispatcher();
}
