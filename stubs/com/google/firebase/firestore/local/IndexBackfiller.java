// Stand-in for Firestore's index backfiller: its scheduler's posted step runs the backfill it holds.
package com.google.firebase.firestore.local;

public class IndexBackfiller {
    public static class Scheduler {
        public final Runnable backfill;

        public Scheduler(Runnable backfill) {
            this.backfill = backfill;
        }

        public static void a(Scheduler scheduler) {
            scheduler.backfill.run();
        }
    }
}
