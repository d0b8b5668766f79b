// Stands in for an image loader's experiments: the builder's experiments map.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public class GlideExperiments {
    public static class Builder {
        public final Map<Object, Object> experiments = new HashMap<>();
    }
}
