// Stand-in for the media player's supplier of a frame-reading part, made on demand.
package frames;

public interface FrameSource {
    Object get();
}
