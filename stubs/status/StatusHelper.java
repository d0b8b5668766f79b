// Stands in for two status helpers: the connectivity plugin's capability names and WorkManager's constraint check.
package status;

import android.net.NetworkCapabilities;
import androidx.work.impl.constraints.Trackers;
import androidx.work.impl.model.WorkSpec;
import java.util.ArrayList;
import java.util.List;

public class StatusHelper {
  public final Trackers trackers;

  public StatusHelper(Trackers trackers) {
    this.trackers = trackers;
  }

  public static List<String> describe(NetworkCapabilities caps) {
    List<String> types = new ArrayList<>();
    if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
      types.add("none");
      return types;
    }
    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) types.add("wifi");
    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) types.add("ethernet");
    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) types.add("vpn");
    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) types.add("mobile");
    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) types.add("bluetooth");
    if (types.isEmpty()) types.add("other");
    return types;
  }

  /** True when every constraint the spec asks for holds now. */
  public boolean areConstraintsMet(WorkSpec spec) {
    return trackers.met.containsAll(spec.constraints);
  }
}
