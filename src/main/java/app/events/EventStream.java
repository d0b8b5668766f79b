package app.events;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;

/*
 * Stream handler that forwards application events to a Flutter event channel
 */
public final class EventStream implements EventChannel.StreamHandler {
  public final EventChannel channel;
  public EventChannel.EventSink sink;

  /*
   * Register this handler on the channel
   */
  public EventStream(final EventChannel channel) {
    this.channel = channel;
    this.channel.setStreamHandler(this);
  }

  /*
   * Send event over channel with parameters, the event name stored under "event"
   */
  public final void sendEvent(final String eventName, final HashMap params) {
    // Read the field once so the null check and the call use the same sink, even if onCancel
    // clears it in between.
    final EventChannel.EventSink sink = this.sink;
    // Events sent while nobody listens are dropped, not queued.
    if (sink != null) sink.success(MapsKt.plus(params, new Pair("event", eventName)));
  }

  /*
   * Keep the sink while a listener is subscribed
   */
  @Override
  public final void onListen(final Object o, final EventChannel.EventSink eventSink) {
    // A new subscription replaces any earlier sink.
    sink = eventSink;
  }

  /*
   * Drop the sink when the listener cancels
   */
  @Override
  public final void onCancel(final Object o) {
    sink = null;
  }
}
