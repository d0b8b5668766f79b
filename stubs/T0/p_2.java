// Stands in for a media library's (shrunk) loader constants: e is the don't-retry action.
package T0;

import F1.f_2;

public final class p_2 {
    public static final f_2 e = new f_2();
}
