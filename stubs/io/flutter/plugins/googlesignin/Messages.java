// Stand-in for the sign-in plugin's generated messages: the result callback and its error type.
package io.flutter.plugins.googlesignin;

public class Messages {
  public interface Result<T> {
    void success(T result);

    void error(Throwable error);
  }

  public static class FlutterError extends RuntimeException {
    public final String code;

    public FlutterError(String code, String message) {
      super(message);
      this.code = code;
    }
  }
}
