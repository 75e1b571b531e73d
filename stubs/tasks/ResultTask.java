// Stand-in for Play services' finished task: its result, or the error it failed with.
package tasks;

public final class ResultTask {
    private final Object result;
    private final Exception error;

    public ResultTask(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public Object getResult() {
        return result;
    }
}
