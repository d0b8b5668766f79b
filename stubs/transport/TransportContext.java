// Stand-in for a transport context, named by its backend.
package transport;

public class TransportContext {
  public final String backendName;

  public TransportContext(String backendName) {
    this.backendName = backendName;
  }
}
