// Stand-in for the listener proxy's handler: hands the listener's arguments to the invoker, then runs the
// completion (kind 0: a Runnable, kind 1: the first of a Runnable array).
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;

public class ProxyHandler implements InvocationHandler {
  private final ProxyInvoker owner;
  private final Object completion;
  private final int kind;

  public ProxyHandler(Object owner, Object completion, int kind) {
    this.owner = (ProxyInvoker) owner;
    this.completion = completion;
    this.kind = kind;
  }

  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
    owner.received = args == null ? Arrays.asList() : Arrays.asList(args);
    Runnable done = kind == 0 ? (Runnable) completion : ((Runnable[]) completion)[0];
    if (done != null) done.run();
    return null;
  }
}
