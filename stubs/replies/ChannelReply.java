// Stand-in for the pigeon reply decoder: turns Dart's answer on a channel into success or a FlutterError.
package replies;

import app.pigeon.FlutterError;
import handlers.ReplyCallback;
import io.flutter.plugin.common.BasicMessageChannel;
import java.util.List;
import java.util.Map;

public final class ChannelReply implements BasicMessageChannel.Reply<Object> {
  private static final Map<Integer, String> CHANNELS = Map.of(
      1, "AdErrorListener.onAdError", 2, "AdEventListener.onAdEvent", 3, "AdsLoadedListener.onAdsManagerLoaded",
      9, "VideoAdPlayer.addCallback", 13, "VideoAdPlayer.removeCallback", 14, "VideoAdPlayer.release",
      20, "AdSlot.pigeon_newInstance");
  private final ReplyCallback callback;
  private final int kind;

  public ChannelReply(ReplyCallback callback, int kind) {
    this.callback = callback;
    this.kind = kind;
  }

  @Override
  public void reply(Object reply) {
    callback.replied = true;
    if (reply == null) {
      String channel = "dev.flutter.pigeon.interactive_media_ads." + CHANNELS.get(kind);
      callback.error = new FlutterError("channel-error", "Unable to establish connection on channel: '" + channel + "'.", "");
    } else if (((List<?>) reply).size() > 1) {
      List<?> list = (List<?>) reply;
      callback.error = new FlutterError((String) list.get(0), (String) list.get(1), list.get(2));
    }
  }
}
