// Stand-in for the config update flow's producer: its channel of updates.
package flows;

import com.google.firebase.remoteconfig.ConfigUpdate;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ConfigListenerRegistration {
    public final BlockingQueue<ConfigUpdate> channel = new LinkedBlockingQueue<>();
}
