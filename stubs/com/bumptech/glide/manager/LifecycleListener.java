// Stands in for an image loader's lifecycle listener.
package com.bumptech.glide.manager;

public interface LifecycleListener {
    void onStart();
}
