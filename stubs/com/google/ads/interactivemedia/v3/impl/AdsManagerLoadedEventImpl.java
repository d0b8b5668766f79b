// Stand-in for the ad SDK's ads-manager-loaded event passed to Dart.
package com.google.ads.interactivemedia.v3.impl;

public class AdsManagerLoadedEventImpl {}
