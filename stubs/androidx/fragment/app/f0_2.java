// Stands in for the fragment library's (shrunk) fragment type.
package androidx.fragment.app;

public class f0_2 {
}
