// Stands in for a library's (shrunk) scroll listener.
package M1;

public interface c_2 {
    void onScrollLimit(int scrollY, int oldScrollY, int maxScrollY, boolean atBottom);
    void onScrollProgress(int scrollY, int oldScrollY, int maxScrollY, int dy);
}
