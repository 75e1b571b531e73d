// Stand-in for the media player's scratch buffer of a given size.
package parse;

import util.ParsableByteArray;

public final class ParseBuffer extends ParsableByteArray {
    public ParseBuffer(int size) {
        super(new byte[size]);
    }
}
