// Stands in for a plugin's pending method call: the result to answer.
package plugin;

import io.flutter.plugin.common.MethodChannel;

public class PendingCall {
  public final MethodChannel.Result result;

  public PendingCall(MethodChannel.Result result) {
    this.result = result;
  }
}
