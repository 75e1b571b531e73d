// Stand-in for Firestore's garbage collector: its scheduler's posted step runs the collection it holds.
package com.google.firebase.firestore.local;

public class LruGarbageCollector {
    public static class GCScheduler {
        public final Runnable collect;

        public GCScheduler(Runnable collect) {
            this.collect = collect;
        }

        public static void a(GCScheduler scheduler) {
            scheduler.collect.run();
        }
    }
}
