// Stand-in for Kotlin's Result checks: a block resumed with a failure rethrows it.
package results;

public final class Results {
    public static void throwOnFailure(Object result) {
        if (result instanceof RuntimeException) throw (RuntimeException) result;
        if (result instanceof Error) throw (Error) result;
        if (result instanceof Throwable) throw new RuntimeException((Throwable) result);
    }
}
