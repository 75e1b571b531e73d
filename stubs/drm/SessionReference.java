// Stand-in for the DRM session manager's reference to a preacquired session.
package drm;

import java.util.HashSet;
import java.util.Set;

public class SessionReference {
    public final Manager manager;
    public final Object eventDispatcher;
    public SessionHandle session;
    public boolean released;

    public SessionReference(Manager manager, Object eventDispatcher, SessionHandle session) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
        this.session = session;
        // Registers at construction; ExoPlayer registers only once a session is acquired.
        manager.sessionReferences.add(this);
    }

    public static class Manager {
        public final Set<SessionReference> sessionReferences = new HashSet<>();
    }
}
