// Stand-in for Kotlin's Function0.
package functions;

public interface Fn0 {
    Object invoke();
}
