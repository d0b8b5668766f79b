// Stand-in for the worker wrapper: the future of its result.
package work;

import async.ResultFuture;

public class WorkRunner {
  public final ResultFuture resultFuture = new ResultFuture();
}
