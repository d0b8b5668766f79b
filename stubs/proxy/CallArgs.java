// Stand-in for the input of a reflective call (e.g. a product type).
package proxy;

public class CallArgs {
  public final Object value;

  public CallArgs(Object value) {
    this.value = value;
  }
}
