// Stands in for an MQTT alarm ping sender: holds its wake lock and tag.
package ping;

import android.os.PowerManager;

public class AlarmPinger {
    public final String wakeLockTag;
    public final PowerManager.WakeLock wakeLock;

    public AlarmPinger(String wakeLockTag, PowerManager.WakeLock wakeLock) {
        this.wakeLockTag = wakeLockTag;
        this.wakeLock = wakeLock;
    }
}
