// Stands in for a library's (shrunk) lifecycle owner.
package D3;

public interface h_2 {
    void a(j_2 listener);
    void k(j_2 listener);
}
