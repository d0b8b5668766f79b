// Stands in for a media library's (shrunk) RTP data channel type.
package L0;

public interface e_2 {
}
