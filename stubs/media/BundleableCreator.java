// Stand-in for the media player's Bundleable.Creator.
package media;

import android.os.Bundle;

public interface BundleableCreator {
    Bundleable fromBundle(Bundle bundle);
}
