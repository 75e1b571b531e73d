// Stand-in for the media player's extractor input.
package input;

import java.io.EOFException;

public interface DataReader {
    void readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException;
}
