// Stand-in for the ads library's extractor input.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface qa1 {
    void j(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
