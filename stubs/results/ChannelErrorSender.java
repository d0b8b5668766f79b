// Stand-in for the plugin's method result wrapper: holds the result it answers through.
package results;

import io.flutter.plugin.common.MethodChannel;

public class ChannelErrorSender {
  public final MethodChannel.Result result;

  public ChannelErrorSender(MethodChannel.Result result) {
    this.result = result;
  }
}
