// Stand-in for Google Play services' completed Task (the real library is not served here).
// It holds either a result or an exception, set by the code that completes it.
package c.c.b.a.k;

public class k<T> {

    private T result;
    private Exception exception;

    // Completes the task with a result.
    public void a(T result) {
        this.result = result;
    }

    // Completes the task with a failure.
    public void a(Exception e) {
        this.exception = e;
    }

    // Returns the result, or throws the stored exception when it is an X; any other stored
    // exception is wrapped in a RuntimeException.
    public <X extends Throwable> T a(Class<X> type) throws X {
        if (exception != null) {
            if (type.isInstance(exception)) {
                throw type.cast(exception);
            }
            throw new RuntimeException(exception);
        }
        // Returns null if never completed; a real Task throws IllegalStateException.
        return result;
    }
}
