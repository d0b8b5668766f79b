// Stands in for the network-type observer: holds the current network type.
package media;

public class NetworkTypeObserver {
  public int networkType;

  public NetworkTypeObserver(int networkType) {
    this.networkType = networkType;
  }

  public int networkType() {
    return networkType;
  }
}
