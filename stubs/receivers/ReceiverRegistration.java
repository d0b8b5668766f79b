// Stands in for the becoming-noisy receiver's registration: the context, the receiver and whether it is registered.
package receivers;

public class ReceiverRegistration {
  public final Object context;
  public Object receiver;
  public boolean registered;

  public ReceiverRegistration(Object context) {
    this.context = context;
  }
}
