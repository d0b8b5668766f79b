// Stand-in for the Firebase Analytics plugin: user properties kept in a map.
package io.flutter.plugins.firebase.analytics;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.HashMap;
import java.util.Map;

public class FlutterFirebaseAnalyticsPlugin {
  public final Map<String, String> userProperties = new HashMap<>();

  /** setUserProperty: a null value clears the property. */
  public static void setUserProperty(FlutterFirebaseAnalyticsPlugin plugin, String name, String value, TaskCompletionSource<Void> tcs) {
    if (value == null) plugin.userProperties.remove(name);
    else plugin.userProperties.put(name, value);
    tcs.setResult(null);
  }
}
