// Stand-in for a transport event.
package transport;

public class EventPayload {
  public final Object value;

  public EventPayload(Object value) {
    this.value = value;
  }
}
