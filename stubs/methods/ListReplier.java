// Stand-in for the plugin's list result wrapper: holds the result it answers through.
package methods;

import io.flutter.plugin.common.MethodChannel;

public class ListReplier {
  public final MethodChannel.Result result;

  public ListReplier(MethodChannel.Result result) {
    this.result = result;
  }
}
