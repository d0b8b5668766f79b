// Stand-in for the trace metric message and its builder: a named value.
package com.google.firebase.perf.v1;

public final class TraceMetric {
  public final String name;

  TraceMetric(String name) {
    this.name = name;
  }

  public static final class Builder {
    public String name;

    public TraceMetric build() {
      return new TraceMetric(name);
    }
  }
}
