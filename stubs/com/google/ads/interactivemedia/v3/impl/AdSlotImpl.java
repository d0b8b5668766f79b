// Stand-in for the ads SDK's ad slot: its size and its optional container.
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.internal.zzpl;

public class AdSlotImpl {
  public int width;
  public int height;
  public zzpl container = zzpl.ABSENT;
}
