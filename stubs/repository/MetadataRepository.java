// Stand-in for the emoji metadata repository: the typeface with its metadata.
package repository;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public class MetadataRepository {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public MetadataRepository(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
