// Stand-in for the ads SDK's optional value: present with a value, or absent.
package com.google.ads.interactivemedia.v3.internal;

import java.util.Objects;
import java.util.function.Function;

public final class zzpl {
  public static final zzpl ABSENT = new zzpl(null);
  private final Object value;

  private zzpl(Object value) {
    this.value = value;
  }

  public static zzpl of(Object value) {
    return new zzpl(Objects.requireNonNull(value));
  }

  public Object get() {
    if (value == null) throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    return value;
  }

  public zzpl transform(Function<Object, Object> function) {
    return value == null ? ABSENT : of(function.apply(value));
  }

  public Object or(Object fallback) {
    return value == null ? fallback : value;
  }
}
