// Stand-in for the marker a cancelled future holds as its value.
package futures;

public final class Cancellation {}
