// Stand-in for the core plugin's delete-app task: deletes the named app and completes the task.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

public class FlutterFirebaseCorePlugin {
  public static void m(TaskCompletionSource<?> tcs, String appName) {
    try {
      FirebaseApp.getInstance(appName).delete();
      tcs.setResult(null);
    } catch (Exception e) {
      tcs.setException(e);
    }
  }
}
