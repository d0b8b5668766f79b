// Stands in for a library's (shrunk) lifecycle listener.
package D3;

public interface j_2 {
    void onStart();
}
