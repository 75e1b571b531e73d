// Stand-in for the media player's ID3 frame predicate: which frames to decode.
package frames;

public interface FrameFilter {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
