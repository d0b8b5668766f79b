// Stands in for a library's (shrunk) marker interface.
package L3;

public interface a_2 {
}
