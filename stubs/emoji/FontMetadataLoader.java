// Stand-in for the emoji font request loader: it asks the font provider for the emoji font.
package emoji;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import callbacks.ViewFinder;

import providers.FontProviderHelper;
import fonts.FontResult;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public final FontProviderHelper fontProvider = new FontProviderHelper();
    public ViewFinder callback;

    public FontMetadataLoader(Context context, FontRequest request, ViewFinder callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    public FontResult fetchFont() throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        // There is no empty-result check here, so an empty font list throws
        // ArrayIndexOutOfBoundsException, where emoji2 throws RuntimeException for an empty
        // result.
        FontsContractCompat.FontInfo font = result.getFonts()[0];
        return new FontResult(font.getUri(), font.getResultCode());
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
