// Stand-in for Kotlin's Continuation: what a suspend block resumes when it is done.
package async;

public interface Completion {
}
