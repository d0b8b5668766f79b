// Stand-in for a proxy call whose adapter prepares the parameters; null means the call is not made.
package proxy;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class CompletionProxyInvoker extends ProxyInvoker {
  public CompletionProxyInvoker(Class<?> interfaceClass, Adapter prepare, Class<?> targetClass, Method method, Object fallback) {
    super(interfaceClass, prepare, targetClass, method, fallback);
  }

  public Object prepare(CallArgs args, ArrayList<Object> finalArgs) {
    return argsAdapter.adapt(args, finalArgs);
  }
}
