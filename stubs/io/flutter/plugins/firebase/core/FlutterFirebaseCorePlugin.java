// Stand-in for the Firebase core plugin: initializes and deletes apps in the app registry.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

public class FlutterFirebaseCorePlugin {
  /** initializeApp: registers the app under its name and answers them. */
  public static void initializeApp(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.CoreFirebaseOptions options, String appName,
      TaskCompletionSource<GeneratedAndroidFirebaseCore.CoreFirebaseOptions> tcs) {
    FirebaseApp.apps.put(appName, new FirebaseApp(appName));
    tcs.setResult(options);
  }

  /** deleteApp: deletes the named app and completes the task; an unknown name fails it. */
  public static void deleteApp(TaskCompletionSource<?> tcs, String appName) {
    try {
      FirebaseApp.getInstance(appName).delete();
      tcs.setResult(null);
    } catch (Exception e) {
      tcs.setException(e);
    }
  }
}
