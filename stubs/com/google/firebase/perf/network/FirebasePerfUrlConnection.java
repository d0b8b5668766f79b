// Stand-in for Firebase Performance's connection wrapper: hands the connection back unwrapped.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
  public static Object instrument(Object connection) {
    return connection;
  }
}
