// Stand-in for the crash guard: a class or object that crashed is disabled from then on.
package safety;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class CrashShield {
  public static final Set<Object> disabled = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

  public static boolean isDisabled(Object o) {
    return disabled.contains(o);
  }

  public static void handleCrash(Throwable t, Object o) {
    disabled.add(o);
  }
}
