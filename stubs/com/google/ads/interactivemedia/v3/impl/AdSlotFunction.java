// Stand-in for the ads SDK's slot function: kind 1 tells whether a container holds any view.
package com.google.ads.interactivemedia.v3.impl;

import android.view.ViewGroup;
import java.util.function.Function;

public final class AdSlotFunction implements Function<Object, Object> {
  public AdSlotFunction(AdSlotImpl slot, int kind) {}

  @Override
  public Object apply(Object container) {
    return ((ViewGroup) container).getChildCount() > 0;
  }
}
