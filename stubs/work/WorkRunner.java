// Stand-in for the worker wrapper: the future of its result.
package work;

import futures.SettableFuture;

public class WorkRunner {
  public final SettableFuture resultFuture = new SettableFuture();
}
