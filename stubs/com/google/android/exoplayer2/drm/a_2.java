// Stand-in for a DRM event callback: it hands its consumer what it receives.
package com.google.android.exoplayer2.drm;

import java.util.function.Consumer;

public class a_2 {
    public final Consumer<Object> consumer;

    public a_2(Consumer<Object> consumer) {
        this.consumer = consumer;
    }

    public void b(Object value) {
        consumer.accept(value);
    }
}
