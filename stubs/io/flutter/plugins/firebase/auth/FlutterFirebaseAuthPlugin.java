// Stand-in for the auth plugin's detach task: cancels and drops its stream handlers, then completes.
package io.flutter.plugins.firebase.auth;

import com.google.android.gms.tasks.TaskCompletionSource;
import io.flutter.plugin.common.EventChannel;
import java.util.HashMap;
import java.util.Map;

public class FlutterFirebaseAuthPlugin {
  public final Map<EventChannel, EventChannel.StreamHandler> streamHandlers = new HashMap<>();

  public static void didReinitializeFirebaseCore(FlutterFirebaseAuthPlugin plugin, TaskCompletionSource<?> tcs) {
    for (Map.Entry<EventChannel, EventChannel.StreamHandler> entry : plugin.streamHandlers.entrySet()) {
      entry.getValue().onCancel(null);
      entry.getKey().setStreamHandler(null);
    }
    plugin.streamHandlers.clear();
    tcs.setResult(null);
  }
}
