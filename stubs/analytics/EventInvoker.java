// Stand-in for the media player's analytics event: it hands each listener the event's kind.
package analytics;

import java.util.function.IntConsumer;

import util.ListenerEvent;

public class EventInvoker implements ListenerEvent {
    public final int kind;

    public EventInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((IntConsumer) listener).accept(kind);
    }
}
