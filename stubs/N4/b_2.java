// Stands in for a permission library's (shrunk) result callback.
package N4;

import java.util.List;

public interface b_2 {
    void d(List<String> needPermissions);
    void l(List<String> deniedPermissions, List<String> grantedPermissions, List<String> needPermissions);
}
