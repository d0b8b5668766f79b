// Stand-in for the ad plugin's listener implementation: the API its calls to Dart go through.
package pigeon;

import app.pigeon.PluginApi;

public class AdErrorListenerImpl {
  public final PluginApi api;

  public AdErrorListenerImpl(PluginApi api) {
    this.api = api;
  }
}
