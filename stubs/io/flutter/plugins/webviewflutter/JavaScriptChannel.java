// Stand-in for the web view plugin's JavaScript channel: sends each message on its named channel.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

public class JavaScriptChannel {
  private final BinaryMessenger messenger;
  private final String channelName;

  public JavaScriptChannel(BinaryMessenger messenger, String channelName) {
    this.messenger = messenger;
    this.channelName = channelName;
  }

  public static void postMessage(JavaScriptChannel channel, String message) {
    new BasicMessageChannel<Object>(channel.messenger, channel.channelName, StandardMessageCodec.INSTANCE).send(message, null);
  }
}
