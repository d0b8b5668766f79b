// Stand-in for a holder of a method-channel result.
package results;

import io.flutter.plugin.common.MethodChannel;

public class ChannelErrorSender {
  public final MethodChannel.Result result;

  public ChannelErrorSender(MethodChannel.Result result) {
    this.result = result;
  }
}
