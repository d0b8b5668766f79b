// Stands in for a library's (shrunk) function contract.
package F7;

public interface a_2 {
    Object apply(Object o);
}
