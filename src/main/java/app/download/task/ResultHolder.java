package app.download.task;

/**
 * Holds what a started request returns: its download id.
 */
public final class ResultHolder {
    public final int kind;
    /**
     * Null until something stores the result; readers cast it back from Object.
     */
    public Object result;

    public ResultHolder(int kind) {
        this.kind = kind;
    }
}
