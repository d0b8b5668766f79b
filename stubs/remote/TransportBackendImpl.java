// Stand-in for a transport backend: a request is the event tagged with the backend's name.
package remote;

import transport.EventPayload;

public class TransportBackendImpl {
  public final String name;

  public TransportBackendImpl(String name) {
    this.name = name;
  }

  public Object createRequest(EventPayload event) {
    return new EventPayload(name + ":" + event.value);
  }
}
