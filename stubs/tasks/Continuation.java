// Stand-in for Play services' Continuation: the next step after a finished task.
package tasks;

public interface Continuation {
    Object then(Task task);
}
