// Stands in for a media library's (shrunk) fallback channel factory, with no further fallback.
package L0;

public class L_2 implements d_2 {
    @Override
    public e_2 i(int trackId) {
        return new M_2();
    }

    @Override
    public d_2 j() {
        return null;
    }
}
