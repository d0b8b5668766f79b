// Stands in for a media library's (shrunk) load error action.
package F1;

public final class f_2 {
}
