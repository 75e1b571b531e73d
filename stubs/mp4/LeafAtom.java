// Stand-in for the MP4 extractor's leaf atom: its payload.
package mp4;

import util.ParsableByteArray;

public class LeafAtom {
    public ParsableByteArray data;
}
