// Stand-in for the ad SDK's ad event passed to Dart.
package com.google.ads.interactivemedia.v3.impl;

public class AdEventImpl {}
