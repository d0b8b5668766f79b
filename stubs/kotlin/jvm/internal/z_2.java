// Stand-in for a mutable reference box.
package kotlin.jvm.internal;

public class z_2<T> {
  public T a;
}
