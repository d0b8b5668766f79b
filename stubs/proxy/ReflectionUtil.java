// Stand-in for the reflection helper: calls the method on the receiver; null when there is none to call.
package proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionUtil {
  public static Object invoke(Class<?> cls, Method method, Object receiver, Object... args) {
    if (cls == null || method == null) return null;
    try {
      return method.invoke(receiver, args);
    } catch (IllegalAccessException | InvocationTargetException e) {
      return null;
    }
  }
}
