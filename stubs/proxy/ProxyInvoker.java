// Stand-in for a reflective call whose listener is a proxy: the listener type, the target method and its
// receiver, and what the listener received.
package proxy;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ProxyInvoker {
  public interface Adapter {
    Object adapt(CallArgs args, ArrayList<Object> finalArgs);
  }

  public final Class<?> interfaceClass;
  public final Adapter argsAdapter;
  public final Class<?> targetClass;
  public final Method method;
  public final Object fallback;
  public List<Object> received;

  public ProxyInvoker(Class<?> interfaceClass, Adapter argsAdapter, Class<?> targetClass, Method method, Object fallback) {
    this.interfaceClass = interfaceClass;
    this.argsAdapter = argsAdapter;
    this.targetClass = targetClass;
    this.method = method;
    this.fallback = fallback;
  }
}
