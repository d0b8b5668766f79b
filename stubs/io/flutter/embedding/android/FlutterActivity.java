// Stand-in for the Flutter embedding's host activity: creates an in-process engine and lets the app configure it.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
  private FlutterEngine flutterEngine;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    flutterEngine = new FlutterEngine(this);
    configureFlutterEngine(flutterEngine);
  }

  /** Registers the generated plugins, when the app has a registrant, as the real embedding does. */
  public void configureFlutterEngine(FlutterEngine engine) {
    Class<?> registrant;
    try {
      registrant = Class.forName("io.flutter.plugins.GeneratedPluginRegistrant");
    } catch (ClassNotFoundException e) {
      return;
    }
    try {
      registrant.getMethod("registerWith", FlutterEngine.class).invoke(null, engine);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  public FlutterEngine getFlutterEngine() {
    return flutterEngine;
  }
}
