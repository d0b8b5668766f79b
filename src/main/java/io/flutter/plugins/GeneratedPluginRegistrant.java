package io.flutter.plugins;

import app.pigeon.ProxyApiRegistrar;
import io.flutter.embedding.engine.FlutterEngine;

/** Registers the app's plugins on an engine. */
public final class GeneratedPluginRegistrant {
  public static void registerWith(FlutterEngine flutterEngine) {
    new ProxyApiRegistrar(flutterEngine.getDartExecutor().getBinaryMessenger()).setUp();
  }
}
