// Stands in for the connectivity plugin's helper: holds the context's ConnectivityManager.
package connectivity;

import android.content.Context;

public class Connectivity {
  public final Object manager;

  public Connectivity(Context context) {
    manager = context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }
}
