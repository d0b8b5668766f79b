// Stand-in for a listenable future (the member callers use).
package async;

public interface ResultFuture {
  boolean cancel(boolean mayInterruptIfRunning);
}
