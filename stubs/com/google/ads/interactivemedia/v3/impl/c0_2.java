// Stand-in for an ad SDK value passed to Dart.
package com.google.ads.interactivemedia.v3.impl;

public class c0_2 {}
