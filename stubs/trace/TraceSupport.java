// Stand-in for the tracing helper the emoji loader reads before each trace section.
package trace;

public final class TraceSupport {
    public static int level;
}
