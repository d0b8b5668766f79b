// Stands in for a library's (shrunk) marker interface.
package D3;

public interface o_2 {
}
