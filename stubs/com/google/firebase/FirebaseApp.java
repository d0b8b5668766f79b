// Stand-in for the app registry: apps by name; an unknown name throws IllegalStateException.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
  public static final Map<String, FirebaseApp> apps = new HashMap<>();
  private final String name;

  public FirebaseApp(String name) {
    this.name = name;
  }

  public static FirebaseApp getInstance(String name) {
    FirebaseApp app = apps.get(name);
    if (app == null) throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
    return app;
  }

  public void delete() {
    apps.remove(name);
  }
}
