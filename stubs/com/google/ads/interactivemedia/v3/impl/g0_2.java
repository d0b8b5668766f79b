// Stand-in for the ads SDK's ad slot: its size and its optional container.
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.internal.zzpl;

public class g0_2 {
  public int a;
  public int b;
  public zzpl d = zzpl.ABSENT;
}
