// Stand-in for the ad SDK's video player callback.
package com.google.ads.interactivemedia.v3.impl;

import player.PlayerCallback;

public class VideoAdPlayerCallbackImpl implements PlayerCallback {}
