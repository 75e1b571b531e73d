// Stand-in for the font provider's result: the font file and its result code.
package fonts;

import android.net.Uri;

public class FontResult {
    public final Uri uri;
    public final int resultCode;

    public FontResult(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
