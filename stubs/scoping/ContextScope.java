// Stand-in for kotlinx.coroutines' ContextScope: the scope a screen launches its blocks in.
package scoping;

import launching.Scope;

public final class ContextScope implements Scope {
}
