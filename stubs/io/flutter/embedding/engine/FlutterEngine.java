// Stand-in for the Flutter engine: no Dart VM, only the in-process messenger that the channels use.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine {
  private final DartExecutor dartExecutor = new DartExecutor(new BinaryMessenger());

  public FlutterEngine(Context context) {}

  public DartExecutor getDartExecutor() {
    return dartExecutor;
  }
}
