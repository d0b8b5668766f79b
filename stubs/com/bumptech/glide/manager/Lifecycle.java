// Stands in for an image loader's lifecycle.
package com.bumptech.glide.manager;

public interface Lifecycle {
    void addListener(LifecycleListener listener);
    void removeListener(LifecycleListener listener);
}
