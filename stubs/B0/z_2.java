// Stands in for the profile installer's (shrunk) diagnostics callback.
package B0;

public interface z_2 {
    void b();
    void e(int result, Object data);
}
