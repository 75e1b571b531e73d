// Stand-in for Kotlin's Function1.
package functions;

public interface Fn1 {
    Object invoke(Object arg);
}
