// Stand-in for the ads library's charset constants.
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class zt0 {
    public static final Charset a = StandardCharsets.UTF_8;
}
