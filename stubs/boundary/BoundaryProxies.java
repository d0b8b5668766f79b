// Stands in for the webkit library's boundary helper that wraps a handler in a proxy.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryProxies {
    public static Object castTo(Class<?> iface, InvocationHandler handler) {
        if (handler == null) return null;
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, handler);
    }
}
