// Stand-in for the config-updates flow's listener: sends each update into the channel.
package com.google.firebase.remoteconfig;

import channels.UpdateChannel;

public final class RemoteConfigKt$configUpdates$1$registration$1 {
  public static void onUpdate(UpdateChannel channel, ConfigUpdate update) {
    channel.sent.add(update);
  }
}
