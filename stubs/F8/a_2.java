// Stands in for a library's (shrunk) marker interface.
package F8;

public interface a_2 {
}
