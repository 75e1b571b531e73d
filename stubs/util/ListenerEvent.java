// Stand-in for the media player's ListenerSet.Event: what is sent to each listener.
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}
