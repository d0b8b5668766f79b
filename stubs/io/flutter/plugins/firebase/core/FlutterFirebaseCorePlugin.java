// Stand-in for the Firebase core plugin: initialized apps by name.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;

public class FlutterFirebaseCorePlugin {
  public final Map<String, GeneratedAndroidFirebaseCore.CoreFirebaseOptions> apps = new HashMap<>();

  /** initializeApp: registers the options under the app name and answers them. */
  public static void k(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.CoreFirebaseOptions options, String appName,
      TaskCompletionSource<GeneratedAndroidFirebaseCore.CoreFirebaseOptions> tcs) {
    plugin.apps.put(appName, options);
    tcs.setResult(options);
  }

  /** deleteApp: deletes the named app and completes the task; an unknown name fails it. */
  public static void m(TaskCompletionSource<?> tcs, String appName) {
    try {
      FirebaseApp.getInstance(appName).delete();
      tcs.setResult(null);
    } catch (Exception e) {
      tcs.setException(e);
    }
  }
}
