// Stand-in for Firebase data transport's Transformer: turns an event into its payload.
package transport;

public interface Transformer {
    Object apply(Object event);
}
