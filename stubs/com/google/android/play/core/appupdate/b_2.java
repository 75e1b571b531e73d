// Stand-in for Kotlin's Closeable.closeFinally: closes, keeping a close failure as suppressed by the first error.
package com.google.android.play.core.appupdate;

import java.io.Closeable;
import java.io.IOException;

public class b_2 {
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable error) {
            cause.addSuppressed(error);
        }
    }
}
