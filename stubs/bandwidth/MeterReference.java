// Stands in for the bandwidth meter's network-type listener: the meter it updates.
package bandwidth;

public class MeterReference {
  public final BandwidthMeter meter;

  public MeterReference(BandwidthMeter meter) {
    this.meter = meter;
  }
}
