// Stand-in for the Kotlin list builder: a fixed-size list in argument order.
package collections;

import java.util.Arrays;
import java.util.List;

public final class ArrayUtils {
  public static List<Object> listOf(Object... items) {
    return Arrays.asList(items);
  }
}
