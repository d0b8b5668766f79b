// Stand-in for a library map helper: a copy of a map with one entry put last.
package maps;

import java.util.LinkedHashMap;
import java.util.Map;
import tuples.KeyValue;

public final class MapBuilder {
  public static Map<Object, Object> withEntry(Map<?, ?> map, KeyValue entry) {
    Map<Object, Object> copy = map == null ? new LinkedHashMap<>() : new LinkedHashMap<>(map);
    copy.put(entry.first, entry.second);
    return copy;
  }
}
