// Stand-in for the Crashlytics plugin: recorded errors as (message, fatal, stack frames); reasons posted to
// a test-event list.
package io.flutter.plugins.firebase.crashlytics;

import android.os.Handler;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FlutterFirebaseCrashlyticsPlugin {
  public final List<List<Object>> recorded = new ArrayList<>();
  public final List<String> testEvents = new ArrayList<>();

  /** recordError; a missing "fatal" fails the task. */
  public static void recordError(FlutterFirebaseCrashlyticsPlugin plugin, Map<String, Object> args, Handler mainHandler, TaskCompletionSource<Void> tcs) {
    try {
      boolean fatal = (Boolean) args.get("fatal");
      String message = (String) args.get("exception");
      String reason = (String) args.get("reason");
      if (reason != null) {
        message = message + ". Error thrown " + reason + ".";
        mainHandler.post(() -> plugin.testEvents.add("thrown " + reason));
      }
      List<StackTraceElement> frames = new ArrayList<>();
      for (Object o : (List<?>) args.get("stackTraceElements")) {
        Map<?, ?> f = (Map<?, ?>) o;
        frames.add(new StackTraceElement((String) f.get("class"), (String) f.get("method"), (String) f.get("file"), Integer.parseInt((String) f.get("line"))));
      }
      // The error is only kept in this list here; the real plugin hands the exception it builds to
      // Crashlytics for recording.
      plugin.recorded.add(Arrays.asList(message, fatal, frames));
      tcs.setResult(null);
    } catch (Exception e) {
      tcs.setException(e);
    }
  }

  /** Keeps a test event's reason. */
  public static void addTestEvent(FlutterFirebaseCrashlyticsPlugin plugin, String reason) {
    plugin.testEvents.add(reason);
  }
}
