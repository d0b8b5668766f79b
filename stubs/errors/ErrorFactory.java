// Stand-in for the pigeon error helper: builds the FlutterError of a call that could not reach Dart and logs it.
package errors;

import android.util.Log;
import app.pigeon.FlutterError;

public final class ErrorFactory {
  public static FlutterError createError(String code, String message, String details) {
    Log.w("ErrorFactory", code + ": " + message);
    return new FlutterError(code, message, details);
  }

  public static FlutterError reportWithContext(String code, String message, String details, String apiName, Object payload) {
    Log.w("ErrorFactory", apiName + " " + code + ": " + message + " " + payload);
    return new FlutterError(code, message, details);
  }
}
