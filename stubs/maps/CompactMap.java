// Stand-in for the image loader's array map: hands on to androidx's SimpleArrayMap.
package maps;

import androidx.collection.SimpleArrayMap;

public final class CompactMap extends SimpleArrayMap {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
