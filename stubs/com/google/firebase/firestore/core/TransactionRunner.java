// Stand-in for Firestore's transaction runner: its posted step runs the attempt it holds.
package com.google.firebase.firestore.core;

public class TransactionRunner {
    public final Runnable attempt;

    public TransactionRunner(Runnable attempt) {
        this.attempt = attempt;
    }

    public static void b(TransactionRunner runner) {
        runner.attempt.run();
    }
}
