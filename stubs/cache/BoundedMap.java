// Stands in for a library's bounded map (LinkedHashMap semantics; no bound is given by its caller).
package cache;

import java.util.LinkedHashMap;

public class BoundedMap extends LinkedHashMap<Object, Object> {
    public BoundedMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
