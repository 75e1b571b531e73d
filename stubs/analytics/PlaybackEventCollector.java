// Stand-in for the media player's analytics collector: it hands each event to its listeners until they are released.
package analytics;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

import util.ListenerEvent;

public class PlaybackEventCollector {
    public final Listeners listeners = new Listeners();

    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventFlag, ListenerEvent event) {
        for (Object listener : listeners.list) {
            event.invoke(listener);
        }
    }

    public static class Listeners {
        public final CopyOnWriteArrayList<Object> list = new CopyOnWriteArrayList<>();

        public void release() {
            list.clear();
        }
    }
}
