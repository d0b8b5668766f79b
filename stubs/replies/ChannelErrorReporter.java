// Stand-in for another holder of a method-channel result.
package replies;

import io.flutter.plugin.common.MethodChannel;

public class ChannelErrorReporter {
  public final MethodChannel.Result result;

  public ChannelErrorReporter(MethodChannel.Result result) {
    this.result = result;
  }
}
