// Stands in for a library's (shrunk) supplier contract.
package Q;

public interface x_2 {
    Object h();
}
