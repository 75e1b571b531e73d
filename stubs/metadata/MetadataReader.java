// Stand-in for the emoji metadata reader: the mapped font stands for its metadata.
package metadata;

import java.nio.ByteBuffer;

public final class MetadataReader {
    public static ByteBuffer read(ByteBuffer buffer) {
        // The buffer comes back unparsed, unlike from the real reader.
        return buffer;
    }
}
