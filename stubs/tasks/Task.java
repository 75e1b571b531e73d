// Stand-in for Play services' Task: the result of finished work.
package tasks;

public abstract class Task {
    public abstract Object getResult();
}
