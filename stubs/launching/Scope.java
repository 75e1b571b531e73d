// Stand-in for kotlinx.coroutines' CoroutineScope.
package launching;

public interface Scope {
}
