// Stand-in for the media player's DRM session: it is released for an event dispatcher.
package drm;

public interface SessionHandle {
    void release(Object eventDispatcher);
}
