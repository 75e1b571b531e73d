// Stand-in for Kotlin's SuspendLambda: a block that makes a fresh copy of itself for each run.
package suspending;

import async.Completion;

public abstract class SuspendBlock implements Completion {
    public final int arity;
    public final Completion completion;

    public SuspendBlock(int arity, Completion completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public Completion create(Completion completion) {
        throw new UnsupportedOperationException("create(Completion) has not been overridden");
    }

    public Completion create(Object value, Completion completion) {
        throw new UnsupportedOperationException("create(Any?, Completion) has not been overridden");
    }

    public abstract Object invokeSuspend(Object result);
}
