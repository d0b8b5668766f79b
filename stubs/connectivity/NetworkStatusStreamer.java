// Stands in for the connectivity plugin's stream handler: the event sink and the connectivity it reports.
package connectivity;

import io.flutter.plugin.common.EventChannel;

public class NetworkStatusStreamer {
  public final EventChannel.EventSink eventSink;
  public final Connectivity connectivity;

  public NetworkStatusStreamer(EventChannel.EventSink eventSink, Connectivity connectivity) {
    this.eventSink = eventSink;
    this.connectivity = connectivity;
  }
}
