// Stands in for a library's (shrunk) predicate contract.
package F7;

public interface b_2 {
    boolean test(Object o);
}
