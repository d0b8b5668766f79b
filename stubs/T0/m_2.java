// Stands in for a media library's (shrunk) loadable marker.
package T0;

public interface m_2 {
}
