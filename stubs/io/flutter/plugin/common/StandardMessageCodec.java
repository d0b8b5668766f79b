// Stand-in for Flutter's standard codec: the one shared marker instance.
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
  public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
