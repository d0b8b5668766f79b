// Stands in for the future's cancelled state.
package futures;

public final class Cancellation {}
