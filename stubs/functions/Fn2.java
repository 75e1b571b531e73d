// Stand-in for Kotlin's Function2.
package functions;

public interface Fn2 {
    Object invoke(Object arg1, Object arg2);
}
