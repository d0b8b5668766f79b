// Stands in for a library's (shrunk) marker interface.
package D3;

public interface g_2 {
}
