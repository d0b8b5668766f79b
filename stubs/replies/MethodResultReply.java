// Stand-in for a method-channel reply run on the main thread: mode 1 success, mode 2 error from an exception.
package replies;

import io.flutter.plugin.common.MethodChannel;

public class MethodResultReply implements Runnable {
  private final int mode;
  private final MethodChannel.Result result;
  private final Object value;

  public MethodResultReply(int mode, MethodChannel.Result result, Object value) {
    this.mode = mode;
    this.result = result;
    this.value = value;
  }

  public void run() {
    if (result == null) return;
    if (mode == 1) result.success(value);
    else result.error(value.getClass().getSimpleName(), ((Exception) value).getMessage(), null);
  }
}
