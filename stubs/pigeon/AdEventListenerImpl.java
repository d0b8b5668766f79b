// Stand-in for the ad plugin's listener implementation: the API its calls to Dart go through.
package pigeon;

import app.pigeon.PluginApi;

public class AdEventListenerImpl {
  public final PluginApi api;

  public AdEventListenerImpl(PluginApi api) {
    this.api = api;
  }
}
