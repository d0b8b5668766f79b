// Stand-in for the ad SDK's video player callback type.
package player;

public interface PlayerCallback {}
